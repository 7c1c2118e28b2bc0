/*
 * Edits staff commission settings grouped by category: each outer row shows a category's ratio
 * labels and a nested ProjectListAdapter whose EditTexts change that category's items in place.
 * The mode given to setNewView chooses the layout: mode 1 offers single-person, multi-person and
 * earmark ratios, and any other mode offers one fee entry that is either a percentage or an
 * amount. The inner adapter keeps each TextWatcher it attaches in a view tag, so on rebind it can
 * detach the old ones and typed values reach the item now shown.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;

public class NewSetAmortizationModelAdapter extends
    BaseCompatAdapter<RelevanceStaffModel, BaseViewHolder> {
  /**
   * Read on every bind and set only by setNewView, so rows already on screen change only after
   * they are rebound.
   */
  private int mode;
  private ProjectListAdapter projectListAdapter;

  public NewSetAmortizationModelAdapter(int layoutResId) {
    super(layoutResId);
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void addArrowIcon(TextView textView) {
    Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_more1);
    drawable.setBounds(0, 0, CommonUtils.dip2px(mContext, 10f),
        drawable.getMinimumHeight());
    textView.setCompoundDrawables(null, null, drawable, null);
    textView.setCompoundDrawablePadding(CommonUtils.dip2px(mContext, 10f));
  }

  @Override
  protected void convert(BaseViewHolder helper, RelevanceStaffModel item) {
    // Keeps this holder out of recycling, so each row keeps the nested list built for it.
    helper.setIsRecyclable(false);
    RelativeLayout relativeLayout = helper.getView(R.id.rlProduct);
    RecyclerView.LayoutParams layoutParams =
        (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
    int left_right = CommonUtils.dip2px(mContext, 15f), top_bottom =
        CommonUtils.dip2px(mContext, 10f);
    relativeLayout.setBackgroundResource(R.drawable.shape_amortization_model_bg);
    layoutParams.setMargins(left_right, top_bottom, left_right, top_bottom);
    TextView tvRatio = helper.getView(R.id.tvRatio);
    TextView tvRatios = helper.getView(R.id.tvRatios);
    RecyclerView rvProjectList = helper.getView(R.id.rvProjectList);
    helper.setText(R.id.tvCategoryName, item.getCategoryName())
        .addOnClickListener(R.id.tvRatio)
        .addOnClickListener(R.id.tvRatios);
    // Mode 1 labels the two buttons as single- and multi-person ratios and adds arrows; other
    // modes show only the first label, as the fee ratio.
    if (mode == 1) {
      tvRatio.setText("单人提成");
      tvRatios.setText("多人提成");
      addArrowIcon(tvRatio);
      addArrowIcon(tvRatios);
    } else {
      tvRatio.setText("手工费提成");
    }
    tvRatio.setVisibility(View.VISIBLE);
    tvRatios.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    rvProjectList.setLayoutManager(new MyLinearLayoutManager(mContext));
    // Each bind builds a new nested adapter with the current mode and fills it with this
    // category's items.
    rvProjectList.setAdapter(projectListAdapter =
        new ProjectListAdapter(R.layout.item_product_set_amortization, mode));
    projectListAdapter.setNewData(item.getItems());
  }

  public void setNewView(int ignoredPosition, int mode) {
    this.mode = mode;
  }

  public static class ProjectListAdapter extends
      BaseCompatAdapter<RelevanceStaffModel.ItemsBean, BaseViewHolder> {

    private int mode = 0;

    public ProjectListAdapter(int layoutResId, int mode) {
      super(layoutResId);
      this.mode = mode;
    }

    /**
     * Writes the edited text into one field of the item: type 0 goes to ratio, 1 to ratios, 2 to
     * earmarkRatio and 3 to earmarkRatios, and any other type writes nothing. Empty text is stored
     * as 0.
     */
    private TextWatcher createRatioWatcher(int ratioType, RelevanceStaffModel.ItemsBean item) {
      return new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          // 空实现
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // 空实现
        }

        @Override
        public void afterTextChanged(Editable s) {
          switch (ratioType) {
            case 0:
              item.setRatio(!TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
              break;
            case 1:
              item.setRatios(!TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
              break;
            case 2:
              item.setEarmarkRatio(
                  !TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
              break;
            case 3:
              item.setEarmarkRatios(
                  !TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
              break;
          }
        }
      };
    }

    /**
     * Flips ratioType: 0 becomes 1, and 1 or null becomes 0, so null, which convert treats as 1,
     * flips the same way. The ratio and the fee box are reset to 0, and the row is rebound so the
     * cap and unit follow the new type.
     */
    private void onRatioTypeToggle(RelevanceStaffModel.ItemsBean projectBean,
        EditText etFee, BaseViewHolder helper, View view) {
      projectBean.setRatioType(projectBean.getRatioType() != null && projectBean.getRatioType() == 0 ? 1 : 0);
      projectBean.setRatio(0f);
      etFee.setText("0");
      etFee.setSelection(etFee.getText().length());
      notifyItemChanged(helper.getLayoutPosition());
    }

    /**
     * Each EditText can hold two watchers: the R.id.tvType tag holds the input-limit watcher and
     * the R.id.rlType tag holds the one that writes into the item. Both are detached and their
     * tags cleared before new text is set, so the previous item never receives the new item's
     * values.
     */
    private void removeWatchers(EditText... editTexts) {
      for (EditText editText : editTexts) {
        for (int key : new int[] {R.id.tvType, R.id.rlType}) {
          Object watcher = editText.getTag(key);
          if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
          }
          editText.setTag(key, null);
        }
      }
    }

    /**
     * The tag keeps the watcher so removeWatchers can detach that same instance; setTag with an
     * int key needs a resource id, which is why view ids serve as keys.
     */
    private void addWatcher(EditText editText, int key, TextWatcher watcher) {
      editText.setTag(key, watcher);
      editText.addTextChangedListener(watcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelevanceStaffModel.ItemsBean item) {
      RelativeLayout rlSingle = helper.getView(R.id.rlSingle);
      RelativeLayout rlType = helper.getView(R.id.rlType);
      LinearLayout llSingle = helper.getView(R.id.llSingle);
      LinearLayout llManyPeople = helper.getView(R.id.llManyPeople);
      EditText etRatio = helper.getView(R.id.etRatio);
      EditText etRatios = helper.getView(R.id.etRatios);
      EditText etEarmarkRatio = helper.getView(R.id.etEarmarkRatio);
      EditText etEarmarkRatios = helper.getView(R.id.etEarmarkRatios);
      EditText etFee = helper.getView(R.id.etFee);
      TextView tvType = helper.getView(R.id.tvType);
      // This has to run before the setText calls below, or the previous watchers would fire on
      // them.
      removeWatchers(etRatio, etRatios, etEarmarkRatio, etEarmarkRatios, etFee);
      helper.setText(R.id.tv_item_name, item.getName() + " ¥" + CommonUtils.getFloatValue(item.getPrice()))
          .setText(R.id.etRatio, CommonUtils.getFloatValue(item.getRatio()))
          .setText(R.id.etRatios, CommonUtils.getFloatValue(item.getRatios()))
          .setText(R.id.etEarmarkRatio, CommonUtils.getFloatValue(item.getEarmarkRatio()))
          .setText(R.id.etEarmarkRatios, CommonUtils.getFloatValue(item.getEarmarkRatios()))
          .setText(R.id.etFee, CommonUtils.getFloatValue(item.getRatio()));//手工费
      // Mode 1 shows the single and multi-person blocks and hides rlSingle; other modes show only
      // rlSingle.
      llSingle.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
      llManyPeople.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
      rlSingle.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
      addWatcher(etRatio, R.id.tvType,
          CommonUtils.setInputRegIntegerAndFloat(etRatio, 100f, 1, mContext, "指定项目提成比例最高为100%"));
      addWatcher(etRatios, R.id.tvType,
          CommonUtils.setInputRegIntegerAndFloat(etRatios, 100f, 1, mContext, "指定项目提成比例最高为100%"));
      addWatcher(etEarmarkRatio, R.id.tvType,
          CommonUtils.setInputRegIntegerAndFloat(etEarmarkRatio, 100f, 1, mContext,
              "指定项目提成比例最高为100%"));
      addWatcher(etEarmarkRatios, R.id.tvType,
          CommonUtils.setInputRegIntegerAndFloat(etEarmarkRatios, 100f, 1, mContext,
              "指定项目提成比例最高为100%"));
      addWatcher(etRatio, R.id.rlType, createRatioWatcher(0, item)); // 0-基础
      addWatcher(etRatios, R.id.rlType, createRatioWatcher(1, item)); // 1-多人
      addWatcher(etEarmarkRatio, R.id.rlType, createRatioWatcher(2, item)); // 2-指定
      addWatcher(etEarmarkRatios, R.id.rlType, createRatioWatcher(3, item)); // 3-多人指定
      // etFee writes into the same ratio field as etRatio.
      addWatcher(etFee, R.id.rlType, createRatioWatcher(0, item));
      // The field watcher is already attached here, so if the formatted ratio came out empty, the
      // box shows 0 and ratio is stored as 0.
      etFee.setText(TextUtils.isEmpty(etFee.getText().toString()) ? "0" : etFee.getText().toString());
      // A null ratioType counts as 1, which means an amount capped at the item price; a null price
      // gives a cap of 0. For example, price 88 caps the fee at 88 with a message ending in 88.0元.
      // Type 0 is a percentage capped at 100.
      int ratioType = item.getRatioType() == null ? 1 : item.getRatioType();
      if (ratioType == 0) {
        addWatcher(etFee, R.id.tvType,
            CommonUtils.setInputRegIntegerAndFloat(etFee, 100f, 1, mContext, "手工费提成比例最高为100%"));
        tvType.setText("%");
      } else {
        float price = item.getPrice() == null ? 0 : item.getPrice();
        addWatcher(etFee, R.id.tvType,
            CommonUtils.setInputRegIntegerAndFloat(etFee, price, 1, mContext,
                "手工费提成不能高于" + price + "元"));
        tvType.setText("¥");
      }
      rlType.setOnClickListener(v -> onRatioTypeToggle(item, etFee, helper, v));
    }
  }
}
