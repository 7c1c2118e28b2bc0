/*
 * Lets the user build customer filter conditions, count the matching users, and return both to the
 * calling screen. On start it reads any earlier selection from the launching intent and asks the
 * presenter for the label groups, which arrive in getRelevanceUserSucc and are shown on one
 * fragment page. Tag taps in that fragment come back through relevanceUser, which keeps
 * selectedFilters in step, keeps a zero-count choice and the day or avgPrice choices from being
 * selected together, and opens a range dialog for custom tags. Submitting flattens the selected
 * labels into query parameters; when at least one user matches, confirming writes the filters, the
 * user ids and a readable summary into the result intent.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.TextPagerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.LabelGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.dialog.RangeInputDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.DirectionUserPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：店铺定向发券 - 关联用户
 */
public class RelevanceUserActivity extends BaseMvpActivity<TextPagerBinding, DirectionUserPresenter> implements CouponUserView {
    ViewPager viewPager;
    private RelevantUserFragment relevanceFragment;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Projects returned by SelectServeProjectActivity under request code 100; toSelectServeProject
     * sends them back to that screen as its current selection.
     */
    private List<StoreBasicItemModel.ItemsBean> selectedItems;
    /**
     * The filter groups chosen so far, one CustomerBean per group title, because relevanceUser
     * replaces any group with the same title. When the launching intent carries a selection, this
     * is the same list object as savedFilters, so changes to one show in the other.
     */
    private List<CustomerBean> selectedFilters;
    /**
     * The selection parsed from the "datasList" extra, passed to the fragment so it can show the
     * earlier choices again.
     */
    private List<CustomerBean> savedFilters;
    private List<LabelGroup> tabItems;
    /**
     * Ids of the projects in selectedItems, rebuilt in full on each project-picker result and sent
     * as the first query argument.
     */
    private List<String> selectedStoreIds;
    /**
     * Current store id from preferences; sent to the query and to the project picker.
     */
    private String storeId;

    /**
     * Query parameters filled by submitQuery; each is reset to an empty string before every
     * submit, so a filter removed since the last submit sends nothing.
     */
    private String dayMaxValue;
    private String dayMinValue;
    private String countMaxValue;
    private String countMinValue;
    private String avgPriceMaxValue;
    private String avgPriceMinValue;
    private String cardValue;
    private String memberValue;
    private String privilegeValue;
    private String sexValue;
    private String ageRange;
    private String hairLength;
    private String hasDyeHairHistory;
    private String hasPermHistory;

    @Override
    public void initData() {
        super.initData();
        // Listeners are wired before anything else so the buttons work as soon as the screen is
        // shown.
        this.initViews();
        initToolbar(this,"关联用户");
        selectedFilters = new ArrayList<>();
        tabItems = new ArrayList<>();
        savedFilters = new ArrayList<>();
        selectedStoreIds=new ArrayList<>();
        storeId = PreferenceUtils.getString("storeId");
        // An empty or missing "datasList" extra leaves savedFilters as an empty list rather than
        // null, which setupViewPager and the reset branch both rely on.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))){
            savedFilters= JSON.parseArray(getIntent().getStringExtra("datasList"),CustomerBean.class);
        }
        if(TextFormatUtils.listIsNotEmpty(savedFilters)){
            // Shares the parsed list instead of copying it, so the restored selection is counted
            // as already chosen when submitting.
            selectedFilters=savedFilters;
        }
        // The dialog stays up until getRelevanceUserSucc or getRelevanceUserFail dismisses it.
        progressDialog.show();
        presenter.getDirectionUserConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*  选择项目结果回显 */
        if (requestCode == 100 && data != null) {
            // Request code 100 is the one toSelectServeProject uses; a null intent leaves the
            // earlier project selection untouched. For example, three returned items make the
            // fragment label read 已选择3个, and an empty list makes it read 请选择.
            selectedItems = JSON.parseArray(data.getStringExtra("data"), StoreBasicItemModel.ItemsBean.class);
            if (selectedItems != null) {
                // Clears before refilling so ids from an earlier pick are not kept.
                if(TextFormatUtils.listIsNotEmpty(selectedStoreIds)){
                    selectedStoreIds.clear();
                }
                for (int i = 0; i < selectedItems.size(); i++) {
                    selectedStoreIds.add(selectedItems.get(i).getId());
                }
                relevanceFragment.setSelectNum(selectedItems.size() > 0 ? "已选择" + selectedItems.size() + "个" : "请选择");
            }else{
                relevanceFragment.setSelectNum("请选择");
            }
        }
    }

    /**
     * Builds a custom tab view whose text is the name of the label group at that index; the index
     * must be valid for tabItems.
     */
    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_content, null);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(tabItems.get(position).getName());
        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Reset calls reLoadPage on every fragment page first, then empties both filter lists,
            // so the views and the data agree on an empty selection.
            case R.id.textView2:
                /*  重置条件 */
                for (int position= 0; position < pagerAdapter.getCount(); position++) {
                    ((RelevantUserFragment) pagerAdapter.getItem(position)).reLoadPage();
                }
                selectedFilters.clear();
                savedFilters.clear();
                break;
            case R.id.titleText:
                /* 发送改定向用户条件内容 */
                submitQuery();
                break;
            default:
                break;
        }
    }

    @Override
    protected DirectionUserPresenter createPresenter() {
        return new DirectionUserPresenter();
    }


    @Override
    public void getRelevanceUserSucc(List<LabelGroup> groups) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // With an empty or null group list no pager is built, so pagerAdapter and
        // relevanceFragment stay null.
        if (TextFormatUtils.listIsNotEmpty(groups)) {
            tabItems = groups;
            setupViewPager();
        }
    }

    @Override
    public void getRelevanceUserFail(String failMsg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this,failMsg,2);
    }

    @Override
    public void getStoreDirectionUserSucc(List<String> userIds) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // An empty result is treated as a failure, so the result dialog only ever appears with at
        // least one user.
        if (TextFormatUtils.listIsNotEmpty(userIds)) {
            showResultDialog(userIds);
        }else{
            ToastUtils.showToast(this,"筛选用户人数至少1人",3);
        }
    }

    @Override
    public void getStoreDirectionUserFail(String failMsg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this,failMsg,2);
    }

    /**
     * Registers this activity as the click handler for both buttons; onClick tells them apart by
     * view id.
     */
    private void initViews(){
        TabLayout tabLayout = binding.headerBinding.tabLayout;
        viewPager = binding.viewPager;
        binding.resetButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    /**
     * 发送请求，筛选出客户的数量
     */
    private void submitQuery(){
        // Stays true until any label in any group is found selected, and blocks the request when
        // nothing is chosen.
        boolean selectStatus=true;
        // Clearing every field here stops values from a previous submit from leaking into this
        // one.
        dayMaxValue = "";
        dayMinValue = "";
        countMaxValue = "";
        countMinValue = "";
        avgPriceMaxValue = "";
        avgPriceMinValue = "";
        cardValue = "";
        memberValue = "";
        privilegeValue = "";
        sexValue = "";
        ageRange = "";
        hairLength = "";
        hasDyeHairHistory = "";
        hasPermHistory = "";
        if(TextFormatUtils.listIsNotEmpty(selectedFilters)){
            for (int i = 0; i < selectedFilters.size(); i++) {
                // Scans every label in every group; when two selected labels share an id, the one
                // seen later overwrites the earlier value.
                for (int j = 0; j < selectedFilters.get(i).getTabContent().size(); j++) {
                    if(selectedFilters.get(i).getTabContent().get(j).isIsSelected()){
                        selectStatus=false;
                        // Range filters (day, count, avgPrice) send a min and a max, while the
                        // other ids send a single value; unknown ids are ignored but still count
                        // as a selection.
                        switch (selectedFilters.get(i).getTabContent().get(j).getId()){
                            case "day":
                                dayMaxValue=selectedFilters.get(i).getTabContent().get(j).getMaxValue();
                                dayMinValue=selectedFilters.get(i).getTabContent().get(j).getMinValue();
                                break;
                            case "count":
                                countMaxValue=selectedFilters.get(i).getTabContent().get(j).getMaxValue();
                                countMinValue=selectedFilters.get(i).getTabContent().get(j).getMinValue();
                                break;
                            case "avgPrice":
                                avgPriceMaxValue=selectedFilters.get(i).getTabContent().get(j).getMaxValue();
                                avgPriceMinValue=selectedFilters.get(i).getTabContent().get(j).getMinValue();
                                break;
                            case "member":
                                memberValue=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "privilege":
                                privilegeValue=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "card":
                                cardValue=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "sex":
                                sexValue=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "ageRange":
                                ageRange=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "hairLength":
                                hairLength=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "hasDyeHairHistory":
                                hasDyeHairHistory=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            case "hasPermHistory":
                                hasPermHistory=selectedFilters.get(i).getTabContent().get(j).getValue();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        // Shows a toast and returns before any request or progress dialog when no label is
        // selected.
        if(selectStatus){
            ToastUtils.showToast(this,"至少选中一个筛选项",3);
            return;
        }
        progressDialog.show();
        // The store id is passed alongside the filter values, and the answer comes back in
        // getStoreDirectionUserSucc or getStoreDirectionUserFail.
        presenter.queryStoreDirectionUser(selectedStoreIds,dayMaxValue,dayMinValue,
                countMaxValue,countMinValue,avgPriceMaxValue,avgPriceMinValue,memberValue,
                privilegeValue,cardValue,sexValue,storeId,ageRange,hairLength,
                hasDyeHairHistory,hasPermHistory);
    }

    /**
     * 关联标签的回调
     */
    public void relevanceUser(TagSelectAdapter adapter,CustomerBean customerBean,int position){
        // Called from the fragment when a tag is tapped; position indexes customerBean's tab
        // content. Any group with the same title is removed first so the new group replaces it.
        if(TextFormatUtils.listIsNotEmpty(selectedFilters)){
            for (int i = 0; i < selectedFilters.size(); i++) {
                if(customerBean.getTitle().equals(selectedFilters.get(i).getTitle())){
                    selectedFilters.remove(i);
                }
            }
        }
        // Appended after the removal, so each title appears at most once after the loop.
        selectedFilters.add(customerBean);
        // Choosing day or avgPrice drops a count group whose selected label has min and max both
        // "0", then asks page 0 to update with the avgPrice flag.
        if((customerBean.getId().equals("day")||customerBean.getId().equals("avgPrice"))&&(TextFormatUtils.listIsNotEmpty(selectedFilters))){
               for (int i = 0; i < selectedFilters.size(); i++) {
                   if(selectedFilters.get(i).getId().equals("count")){
                       List<LabelsBean> counts = selectedFilters.get(i).getTabContent();
                       for(int k=0;k<counts.size();k++){
                           if(counts.get(k).getMinValue().equals("0")&&counts.get(k).getMaxValue().equals("0")&&counts.get(k).getSelected()){
                               selectedFilters.remove(i);
                               refreshFragment(false,true);
                           }
                       }
                }
            }
        }
        // The reverse rule: picking the count label with range 0 to 0 removes any day and avgPrice
        // groups and refreshes page 0 with the day flag. For example, day then count 0–0 leaves
        // only count; count 0–0 then day leaves only day.
        if(customerBean.getId().equals("count")&&customerBean.getTabContent().get(position).getMinValue().equals("0")&&customerBean.getTabContent().get(position).getMaxValue().equals("0")){
            //去掉已选的距离和平均消费单价条件
            removeLinkedFilters();
            refreshFragment(true,false);
        }
        // A custom tag gets its range from the dialog, so the adapter is told not to treat the tap
        // as a finished re-check; getCustom can be null, hence the null test.
        if(customerBean.getTabContent().get(position).getCustom()!=null&&customerBean.getTabContent().get(position).getCustom()){
            adapter.setIsCheckedAgain(false);
            showCustomInputDialog(adapter,customerBean,customerBean.getTitle(),customerBean.getTabContent().get(position).getMinValue(),customerBean.getTabContent().get(position).getMaxValue());
        }else{
            adapter.setIsCheckedAgain(true);
        }
    }

    /**
     * Always targets page 0, which is the single fragment setupViewPager adds.
     */
    private void refreshFragment(boolean isDay,boolean isAvgPrice){
        ((RelevantUserFragment) pagerAdapter.getItem(0)).updateAdapter(isDay,isAvgPrice);
    }

    /**
     * 弹出自定义区间输入框，点击确定后把输入的区间写入自定义标签
     */
    private void showCustomInputDialog(TagSelectAdapter adapter,CustomerBean customerBean,String title,String min,String max){
        // The dialog callback receives the entered range as JSON; only btn_confirm and btn_close
        // are handled.
        RangeInputDialog inputDialog=new RangeInputDialog(this, (view, position, labelJson, dialog) -> {
                if(view.getId()==R.id.btn_confirm){
                    // A JSON string that does not parse to a bean ends the callback with no
                    // change.
                    LabelsBean labelsBean = JSON.parseObject(labelJson, LabelsBean.class);
                    if(labelsBean==null){
                        return;
                    }
                    if(TextFormatUtils.listIsNotEmpty(selectedFilters)){
                        for (int j = 0; j < selectedFilters.size(); j++) {
                            if(customerBean.getTitle().equals(selectedFilters.get(j).getTitle())){
                                // Writes the range into every custom label of each group whose
                                // title matches the tapped group.
                                for (int k = 0; k < selectedFilters.get(j).getTabContent().size(); k++) {
                                    if(selectedFilters.get(j).getTabContent().get(k).getCustom()!=null&&selectedFilters.get(j).getTabContent().get(k).getCustom()){
                                        selectedFilters.get(j).getTabContent().get(k).setMinValue(labelsBean.getMinValue());
                                        selectedFilters.get(j).getTabContent().get(k).setMaxValue(labelsBean.getMaxValue());
                                        selectedFilters.get(j).getTabContent().get(k).setValue(labelsBean.getValue());
                                        // The label name is set to the entered value, so
                                        // buildScopeSummary shows the range and resetCustomLabel
                                        // no longer sees the "自定义" placeholder.
                                        selectedFilters.get(j).getTabContent().get(k).setLabelName(labelsBean.getValue());
                                    }
                                }
                            }
                        }
                        if(relevanceFragment!=null){
                            // Sends the updated list back so the fragment shows the new custom
                            // range.
                            relevanceFragment.refreshAdapter(selectedFilters);
                        }
                    }
                }else if(view.getId()==R.id.btn_close){
                    resetCustomLabel(adapter,customerBean);
                }
        });
        // Runs on every dismiss, confirm included; after a confirm the placeholder name is gone,
        // so the selection is only cleared when no range was entered.
        inputDialog.setOnDismissListener(dialog -> {
            resetCustomLabel(adapter,customerBean);
            // Toggles the soft keyboard when the dialog closes; toggleSoftInput flips the current
            // state instead of just hiding it.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });
        inputDialog.setTitle(title);
        // The old range is filled in only when both ends exist, so a half-set range opens the
        // dialog empty.
        if(!TextUtils.isEmpty(min)&&!TextUtils.isEmpty(max)){
            inputDialog.setContext(min,max);
        }
        inputDialog.show();
    }

    /**
     * Clears the adapter selection when the tapped group still holds a custom label named "自定义",
     * so a custom tag with no range does not stay selected.
     */
    private void resetCustomLabel(TagSelectAdapter adapter,CustomerBean customerBean){
        if(TextFormatUtils.listIsNotEmpty(selectedFilters)){
            for (int j = 0; j < selectedFilters.size(); j++) {
                if(customerBean.getTitle().equals(selectedFilters.get(j).getTitle())){
                    for (int k = 0; k < selectedFilters.get(j).getTabContent().size(); k++) {
                        if(selectedFilters.get(j).getTabContent().get(k).getCustom()!=null&&selectedFilters.get(j).getTabContent().get(k).getCustom()&&selectedFilters.get(j).getTabContent().get(k).getLabelName().equals("自定义")){
                            adapter.clearSelect();
                        }
                    }
                }
            }
        }
    }

    /**
     * 关联条件菜单，当选中了客户消费总次数为0次后，去掉距离和消费总单价
     */
    private void removeLinkedFilters(){
        // Removes every day and avgPrice group from selectedFilters.
        if(TextFormatUtils.listIsNotEmpty(selectedFilters)){
            for (int i = 0; i < selectedFilters.size(); i++) {
                if(selectedFilters.get(i).getId().equals("day")||selectedFilters.get(i).getId().equals("avgPrice")){
                    selectedFilters.remove(i);
                    // After each removal the later items shift down by one, so the method calls
                    // itself and scans again from the start instead of skipping the next item.
                    removeLinkedFilters();
                }
            }
        }
    }

    /**
     * Builds one fragment from tabItems and savedFilters; it serves as relevanceFragment and as
     * page 0 for refreshFragment and the reset branch.
     */
    private void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new AppointmentPagerAdapter(fragmentManager, 1);
        viewPager.setOffscreenPageLimit(1);
        relevanceFragment=RelevantUserFragment.newInstance(tabItems,savedFilters);
        pagerAdapter.addAppointmentFragment(relevanceFragment, "");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The message shows the number of ids returned; only confirm has a listener, and a touch
     * outside also closes the dialog.
     */
    private void showResultDialog(List<String> userList){
        SweetAlertDialog customerDialog = new SweetAlertDialog(this, 0)
                .setTitleText("提示")
                .setContentText(MessageFormat.format("共筛选出用户{0}人", userList.size()))
                .setConfirmText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog -> confirmSelection(userList, sweetAlertDialog));
        customerDialog.setCanceledOnTouchOutside(true);
        customerDialog.show();
    }


    /**
     * Finishes the flow with result code 200, which the caller reads.
     */
    private void confirmSelection(List<String> userList, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        Intent intent=new Intent();
        // Saved under the same "datasList" key initData reads, so opening this screen again with
        // that value restores the selection.
        intent.putExtra("datasList", JSON.toJSONString(selectedFilters));
        intent.putExtra("people",JSON.toJSONString(userList));
        // The summary is built from label names, while submitQuery sent label values.
        intent.putExtra("userScope",buildScopeSummary());
        setResult(200,intent);
        ToastUtils.showToast(this,"关联成功",3);
        // The screen closes after AppConfig.delayMillis instead of at once.
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }

    /**
     * 拼接已选筛选条件的描述文字
     */
    private String buildScopeSummary(){
        // Takes the label name of each selected label by id, with a later label of the same id
        // overwriting an earlier one, then joins the non-empty names with "、" in a fixed order.
        StringBuilder summary=new StringBuilder();
        String day="";
        String count="";
        String avgPrice="";
        String member="";
        String privilege="";
        String card="";
        String sex="";
        String ageRange="";
        String hairLength="";
        String dyeHairHistory="";
        String permHistory="";
        for (int i = 0; i < selectedFilters.size(); i++) {
            for (int j = 0; j < selectedFilters.get(i).getTabContent().size(); j++) {
                if(selectedFilters.get(i).getTabContent().get(j).isIsSelected()){
                    switch (selectedFilters.get(i).getTabContent().get(j).getId()){
                        case "day":
                            day=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "count":
                            count=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "avgPrice":
                            avgPrice=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "member":
                            member=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "privilege":
                            privilege=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "card":
                            card=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "sex":
                            sex=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "ageRange":
                            ageRange=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "hairLength":
                            hairLength=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "hasDyeHairHistory":
                            dyeHairHistory=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        case "hasPermHistory":
                            permHistory=selectedFilters.get(i).getTabContent().get(j).getLabelName();
                            break;
                        default: break;
                    }
                }
            }
        }
        // Day, count and avgPrice are wrapped in wording; the rest are used as they are. For
        // example, day "30" and sex "M" give 距离30天未消费、M.
        if(!TextUtils.isEmpty(day)){
            summary=new StringBuilder(MessageFormat.format("距离{0}天未消费", day));
        }
        // Each later part starts the builder when it is still empty and otherwise appends after a
        // separator, so no separator ever leads.
        if(!TextUtils.isEmpty(count)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(MessageFormat.format("消费总次数{0}", count));
            }else{
                summary.append("、").append(MessageFormat.format("消费总次数{0}", count));
            }
        }
        if(!TextUtils.isEmpty(avgPrice)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(MessageFormat.format("平均消费单价{0}", avgPrice));
            }else{
                summary.append("、").append(MessageFormat.format("平均消费单价{0}", avgPrice));
            }
        }
        if(!TextUtils.isEmpty(member)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(member);
            }else{
                summary.append("、").append(member);
            }
        }
        if(!TextUtils.isEmpty(privilege)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(privilege);
            }else{
                summary.append("、").append(privilege);
            }
        }
        if(!TextUtils.isEmpty(card)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(card);
            }else{
                summary.append("、").append(card);
            }
        }
        if(!TextUtils.isEmpty(sex)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(sex);
            }else{
                summary.append("、").append(sex);
            }
        }
        if(!TextUtils.isEmpty(ageRange)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(ageRange);
            }else{
                summary.append("、").append(ageRange);
            }
        }
        if(!TextUtils.isEmpty(hairLength)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(hairLength);
            }else{
                summary.append("、").append(hairLength);
            }
        }
        if(!TextUtils.isEmpty(dyeHairHistory)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(dyeHairHistory);
            }else{
                summary.append("、").append(dyeHairHistory);
            }
        }
        if(!TextUtils.isEmpty(permHistory)){
            if(TextUtils.isEmpty(summary)){
                summary=new StringBuilder(permHistory);
            }else{
                summary.append("、").append(permHistory);
            }
        }
        // Returns an empty string when no label is selected.
        return summary.toString();
    }

    /**
     * Opens the project picker with request code 100, which onActivityResult handles.
     */
    public void toSelectServeProject(){
        Intent intent = new Intent(this, SelectServeProjectActivity.class);
        intent.putExtra("flag", 2);
        intent.putExtra("isSingleSelect", 1);
        intent.putExtra("isShowAllSelect", 1);
        intent.putExtra("storeId", storeId);
        intent.putExtra("types", "0,1,2,3");
        // Any earlier choice is sent back as JSON under "datas"; on the first open the extra is
        // left out.
        if(selectedItems!=null){
            intent.putExtra("datas", JSON.toJSON(selectedItems).toString());
        }
        startActivityForResult(intent, 100);
    }

}
