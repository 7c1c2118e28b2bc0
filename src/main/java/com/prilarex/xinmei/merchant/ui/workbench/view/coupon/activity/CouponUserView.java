package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.LabelGroup;

import java.util.List;

/**
 * Callbacks for loading related user label groups and the store's directed users. Each request
 * reports either success or failure.
 */
public interface CouponUserView {
	/**
	 * 获取关联用户失败
	 * @param msg           :error
	 */
	void getRelevanceUserFail(String msg);

	/**
	 * 获取关联用户成功
	 * @param list          :返回数据
	 */
	void getRelevanceUserSucc(List<LabelGroup> list);

	/**
	 * 失败
	 * @param msg            :error
	 */
	void getStoreDirectionUserFail(String msg);

	/**
	 * 获取门店定向用户成功
	 * @param list          :返回数据
	 */
	void getStoreDirectionUserSucc(List<String> list);
}
