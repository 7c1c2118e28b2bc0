/*
 * Subclasses JPush's JCommonService without overrides, inheriting all its behavior.
 */
package com.prilarex.xinmei.merchant.common.receiver;

import cn.jpush.android.service.JCommonService;

public class UPushService extends JCommonService {
}
