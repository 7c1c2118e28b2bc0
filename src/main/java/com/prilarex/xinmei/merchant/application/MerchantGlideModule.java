package com.prilarex.xinmei.merchant.application;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块，Glide 的注解处理器由它在本包生成 GlideApp
 */
@GlideModule
public final class MerchantGlideModule extends AppGlideModule {
}
