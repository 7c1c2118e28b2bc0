/*
 * Binds each Evaluation row: avatar, user name, craftsman, date, comment text, item names, a photo
 * grid, a tag grid and a coloured result line. Photos come from the comma-separated img string,
 * with each piece turned into a CustomerHairstylesBean and shown in a three-column grid. Tags go
 * into a nested label adapter. New nested layout managers and adapters are created on every bind,
 * and enclosureResult is cleared first, so a recycled row does not keep another row's photos, tags
 * or result text.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.ExpandableTextView;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.ui.order.adapter.QueuePhotoAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 *  服务评价 Adapter
 */
public class ServiceEvaluationAdapter extends BaseCompatAdapter<Evaluation, BaseViewHolder> {
	/**
	 * Used to build the nested grids and photo adapter; the result colours use the base adapter's
	 * mContext.
	 */
	private Context context;

	/**
	 * layoutResId is the row layout resource. The context is kept for building each row's nested
	 * grids.
	 */
	public ServiceEvaluationAdapter(int layoutResId, Context context) {
		super(layoutResId);
		this.context = context;
	}
	@SuppressLint("SetTextI18n")
	@Override
	protected void convert(BaseViewHolder helper, Evaluation question) {
		RelativeLayout layout = helper.getView(R.id.item2r);
		View totalResult = helper.getView(R.id.totalResult);
		helper.setText(R.id.questionContent, question.getQuestionContent());//问卷内容
		TextView enclosureResult = helper.getView(R.id.enclosureResult);//附加结果
		AvatarView memberIconImg = helper.getView(R.id.memberIconImg);
		TextView memberAccT = helper.getView(R.id.memberAccT);
		TextView timeT = helper.getView(R.id.timeT);
		ExpandableTextView content = helper.getView(R.id.content);
		RecyclerView photoList = helper.getView(R.id.photoList);
		TextView imageTitle = helper.getView(R.id.imageTitle);
		TextView employeeName = helper.getView(R.id.employee_name);

		RecyclerView labelList = helper.getView(R.id.labelList);
		memberIconImg.setAvatarUrl(TextFormatUtils.getIconUrls(question.getUserHead()));
		memberAccT.setText(question.getUserName());
		employeeName.setText("手艺人:"+question.getEmployeeName());
		// Input and output patterns are the same, so the date is kept in yyyy-MM-dd form.
		timeT.setText(DateTimeUtils.formatDate(question.getCommentTime(),"yyyy-MM-dd","yyyy-MM-dd"));
		if (!TextUtils .isEmpty(question.getContent())){
			content.setVisibility(View.VISIBLE);
			content.setText(question.getContent());
		}else {
			content.setVisibility(View.GONE);
		}
		if (!TextUtils .isEmpty(question.getItemNames())){
			imageTitle.setVisibility(View.VISIBLE);
			imageTitle.setText(question.getItemNames());
		}else {
			imageTitle.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(question.getImg())){
			List<CustomerHairstylesBean> beans = new ArrayList<>();
			// Each comma piece becomes one bean, e.g. "a.png,b.png" gives two beans; the string is
			// split again on each pass.
			for (int i=0;i<question.getImg().split(",").length;i++){
				CustomerHairstylesBean bean = new CustomerHairstylesBean();
				bean.setUrl(question.getImg().split(",")[i]);
				beans.add(bean);
			}
			// A non-empty img can still give no beans: "," splits into zero pieces, so the grid is
			// hidden.
			if (TextFormatUtils.listIsNotEmpty(beans)){
				photoList.setVisibility(View.VISIBLE);
				// 使用固定尺寸
				photoList.setHasFixedSize(true);
				// 不能获取焦点
				photoList.setFocusableInTouchMode(false);
				photoList.setLayoutManager(new MyGridLayoutManager(context,3));
				QueuePhotoAdapter photoAdapter = new QueuePhotoAdapter(context,3);
				photoList.setAdapter(photoAdapter);
				photoAdapter.setQueueDetailIcon(beans);
			}else {
				photoList.setVisibility(View.GONE);
			}
		}else {
			photoList.setVisibility(View.GONE);
		}

		List<String> tags = question.getQuestionTagList();//存在未做标签选择的
		// Nested scrolling is off so the label grid scrolls with the row, not on its own.
		labelList.setNestedScrollingEnabled(false);
		labelList.setLayoutManager(new MyGridLayoutManager(context,3));
		ServiceEvaluationLabelAdapter serviceEvaluationLabelAdapter = new ServiceEvaluationLabelAdapter(R.layout.item_service_evaluation_label);
		labelList.setAdapter(serviceEvaluationLabelAdapter);
		// setNewData runs in both branches so the new adapter is always given this row's tags,
		// which may be null or empty.
		if(TextFormatUtils.listIsNotEmpty(tags)){
			labelList.setVisibility(View.VISIBLE);
			serviceEvaluationLabelAdapter.setNewData(tags);
		} else {
			serviceEvaluationLabelAdapter.setNewData(tags);
			labelList.setVisibility(View.GONE);
		}
		int result = question.getResult();
		// Results 0 and 1 share one text color and 2 uses another. For 3, any other value, or
		// empty info, enclosureResult is left empty.
		enclosureResult.setText("");
		// Only 0, 1 and 2 set text and colour, and only when the content info is non-empty.
		switch (result) {
			case 0:
			case 1:
				if (!TextUtils.isEmpty(question.getQuestionContentInfo())) {
					enclosureResult.setText(question.getQuestionContentInfo());
					enclosureResult.setTextColor(ColorUtils.getColor(mContext,R.color.enclosure_result_text_005a));
				}
				break;
			case 2:
				if (!TextUtils.isEmpty(question.getQuestionContentInfo())) {
					enclosureResult.setText(question.getQuestionContentInfo());
					enclosureResult.setTextColor(ColorUtils.getColor(mContext,R.color.order_status_text_002d));
				}
				break;
			case 3:
				break;
			default:
				break;
		}

	}

	@Override
	public List<Evaluation> getData() {
		return super.getData();
	}

	/**
	 * Inner adapter for one row's tag strings, each written into the tagT view.
	 */
	public class ServiceEvaluationLabelAdapter extends BaseCompatAdapter<String, BaseViewHolder> {
		public ServiceEvaluationLabelAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, String item) {
			helper.setText(R.id.tagT, item);
		}
	}
}
