/*
 * Dialog for editing a customer's profile. setInfoDatas turns the profile into five option groups
 * (sex, age, hair length, dye history, perm history), seeds the matching fields from it, and hands
 * the groups to an outer list whose rows each hold a three-column tag grid. A tag tap goes through
 * CustomerInfoAdapter to setInfo, which turns the tapped position back into that field's code.
 * Saving sends the id plus only the non-null fields through modifyCusFile. On success, after 500
 * ms, finishActivity posts a UserInfoEvent, sends a refresh broadcast, shows a toast, starts
 * MainActivity and dismisses. setInfoDatas uses infoAdapter, which initViews creates, so it must
 * be called after the views are set up.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.profile.UserInfoEvent;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerProfile;
import com.prilarex.xinmei.merchant.ui.order.model.InfoGroup;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 编辑顾客资料弹出框
 */
public class EditUserInfoDialog extends BaseAnimDialog {

    private Context context;

    private EditText firstNameEdit;
    /**
     * These five codes are seeded by buildInfoList and changed by setInfo; a null value means
     * unknown and is left out of the save request.
     */
    private Integer sex;
    private Integer ageRange;
    private Integer hairLength;
    private Integer hasDyeHairHistory;
    private Integer hasPermHistory;
    private RecyclerView recyclerView;
    private List<InfoGroup> infoList;
    private CustomerProfile userInfo;
    private OnConfirmListener listener;
    /**
     * Sent as the request's "id" and reported as the event's uid.
     */
    private String userId;
    /**
     * Captured from the text field only at save time, then reused by finishActivity for the event.
     */
    private String firstName;
    private CustomerInfoAdapter infoAdapter;


    public EditUserInfoDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reads the name at save time; an empty field leaves "firstName" out of the request instead of
     * sending an empty value.
     */
    private void saveUserInfo() {
        firstName = firstNameEdit.getText().toString();
        JSONObject reqBody = new JSONObject();
        reqBody.put("id", userId);
        if (!TextUtils.isEmpty(firstName)) {
            reqBody.put("firstName", firstName);
        }
        if (null != sex) {
            reqBody.put("sex", sex);
        }
        if (null != ageRange) {
            reqBody.put("ageRange", ageRange);
        }
        if (null != hairLength) {
            reqBody.put("hairLength", hairLength);
        }
        if (null != hasDyeHairHistory) {
            reqBody.put("hasDyeHairHistory", hasDyeHairHistory); //0-否，1-是
        }
        if (null != hasPermHistory) {
            reqBody.put("hasPermHistory", hasPermHistory); //0-否，1-是
        }
        // A new API client is built for each save, using the configured host.
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);

        merchantApi.modifyCusFile(reqBody, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                // finishActivity runs 500 ms after the success callback rather than immediately.
                new Handler().postDelayed(() -> finishAfterSave(), 500);
            }

            /**
             * 修改成功后执行
             */
            private void finishAfterSave() {
                finishActivity();
            }

            @Override
            protected void onFailure(String errorMsg) {
                // On failure the dialog stays open with the chosen values intact and shows the
                // error message for retry.
                ToastUtils.showToast(context, errorMsg, 2);
            }
        });
    }

    /**
     * Returns null without a profile. Label order in each group must match the decoding in
     * setInfo. For sex, position 0 means code 1 and position 1 means code 2; age and hair-length
     * positions equal their codes; in both history groups position 0 means 1 and position 1 means
     * 0.
     */
    private List<InfoGroup> buildInfoList() {
        if (userInfo == null) {
            return null;
        }
        List<InfoGroup> infoGroups = new ArrayList<>();

        // Seeding the fields here means a group the user never taps is sent back with the
        // profile's value, not dropped.
        sex = userInfo.getSex();
        InfoGroup sexGroup = new InfoGroup();
        List<LabelsBean> sexLabels = new ArrayList<>();
        sexLabels.add(createLabel("男", sex != null && sex == 1));
        sexLabels.add(createLabel("女", sex != null && sex == 2));
        sexGroup.setTitle("性别");
        sexGroup.setInfoData(sexLabels);
        infoGroups.add(sexGroup);

        ageRange = userInfo.getAgeRange();
        InfoGroup ageGroup = new InfoGroup();
        List<LabelsBean> ageLabels = new ArrayList<>();
        ageLabels.add(createLabel("17岁以下", ageRange != null && ageRange == 0));
        ageLabels.add(createLabel("18-25岁", ageRange != null && ageRange == 1));
        ageLabels.add(createLabel("26-35岁", ageRange != null && ageRange == 2));
        ageLabels.add(createLabel("36-50岁", ageRange != null && ageRange == 3));
        ageLabels.add(createLabel("50岁以上", ageRange != null && ageRange == 4));
        ageGroup.setTitle("年龄");
        ageGroup.setInfoData(ageLabels);
        infoGroups.add(ageGroup);

        hairLength = userInfo.getHairLength();
        InfoGroup hairGroup = new InfoGroup();
        List<LabelsBean> hairLabels = new ArrayList<>();
        hairLabels.add(createLabel("长", hairLength != null && hairLength == 0));
        hairLabels.add(createLabel("中", hairLength != null && hairLength == 1));
        hairLabels.add(createLabel("短", hairLength != null && hairLength == 2));
        hairGroup.setTitle("发长");
        hairGroup.setInfoData(hairLabels);
        infoGroups.add(hairGroup);

        hasDyeHairHistory = userInfo.getHasDyeHairHistory(); //0-否，1-是
        InfoGroup dyeGroup = new InfoGroup();
        List<LabelsBean> dyeLabels = new ArrayList<>();
        dyeLabels.add(createLabel("有", hasDyeHairHistory != null && hasDyeHairHistory == 1));
        dyeLabels.add(createLabel("无", hasDyeHairHistory != null && hasDyeHairHistory == 0));
        dyeGroup.setTitle("有无染发历史");
        dyeGroup.setInfoData(dyeLabels);
        infoGroups.add(dyeGroup);

        hasPermHistory = userInfo.getHasPermHistory();
        InfoGroup permGroup = new InfoGroup();
        List<LabelsBean> permLabels = new ArrayList<>();
        permLabels.add(createLabel("有", hasPermHistory != null && hasPermHistory == 1));
        permLabels.add(createLabel("无", hasPermHistory != null && hasPermHistory == 0));
        permGroup.setTitle("有无烫发历史");
        permGroup.setInfoData(permLabels);
        infoGroups.add(permGroup);

        return infoGroups;
    }

    /**
     * Only the name and the selected flag are set; these labels carry no id.
     */
    private LabelsBean createLabel(String labelName, boolean isSelected) {
        LabelsBean labelsBean = new LabelsBean();
        labelsBean.setSelected(isSelected);
        labelsBean.setLabelName(labelName);
        return labelsBean;
    }

    /**
     * Public so it can also be triggered outside the save callback. The event carries only sex,
     * uid and first name. FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
     * Activity.
     */
    public void finishActivity() {
        UserInfoEvent event = new UserInfoEvent();
        event.setSex(sex);
        event.setUid(userId);
        event.setFirstName(firstName);
        EventBus.getDefault().post(event);
        Intent intent = new Intent("prilarex.xinmei.refresh.file.detail");
        intent.putExtra("type", 1);
        context.sendBroadcast(intent);
        ToastUtils.showToast(context, "修改成功");
        context.startActivity(new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
        dismissWithAnimation();
    }

    /**
     * The dialog height is fixed at 500 dp. The adapter starts empty until setInfoDatas supplies
     * the groups.
     */
    @Override
    protected void initViews() {
        RelativeLayout rlLabels = findViewById(R.id.rl_labels);
        recyclerView = findViewById(R.id.rv_user_info);
        firstNameEdit = findViewById(R.id.et_firstname);
        findViewById(R.id.rl_save_user_info).setOnClickListener(this);
        findViewById(R.id.iv_backs).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = CommonUtils.dip2px(context, 500.0f);
        dialogWindow.setAttributes(lp);
        // Starts as an empty list so setInfo finds no groups, and changes nothing, until
        // setInfoDatas runs.
        infoList = new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        infoAdapter = new CustomerInfoAdapter(R.layout.item_user_info);
        recyclerView.setAdapter(infoAdapter);
    }

    /**
     * With no listener registered, confirming simply dismisses the dialog.
     */
    @Override
    protected void onConfirmClick() {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    /**
     * super.onClick runs first so the base dialog still handles its own views. The back button
     * only starts MainActivity; it neither saves nor posts the event.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_save_user_info:
                saveUserInfo();
                break;
            case R.id.iv_backs:
                context.startActivity(new Intent(context, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                break;
        }
    }

    /**
     * An inner, non-static class so tag taps can call the dialog's setInfo and update its fields.
     */
    public class CustomerInfoAdapter extends BaseCompatAdapter<InfoGroup, BaseViewHolder> {

        public CustomerInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoGroup item) {
            RecyclerView rvTagsList = helper.getView(R.id.rv_tags_list);
            helper.setText(R.id.tv_title, item.getTitle());
            // A new grid and tag adapter are created on every bind and filled with this group's
            // labels.
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3);
            rvTagsList.setLayoutManager(gridLayoutManager);
            TagSelectAdapter labelsAdapter = new TagSelectAdapter(mContext, true, false);
            rvTagsList.setAdapter(labelsAdapter);
            labelsAdapter.setViewItemPage(false);
            labelsAdapter.setTagDatas(item.getInfoData());
            // The group is captured in the lambda so setInfo knows which field the tapped position
            // belongs to.
            labelsAdapter.setOnItemClickListener((view, position, id) -> onInfoItemClick(item, view, position, id));
        }

        private void onInfoItemClick(InfoGroup item, View view, int position, String id) {
            if (mContext == null) {
                return;
            }
            setInfo(item, position);
        }
    }

    /**
     * Finds the tapped group in infoList by title, then decodes the position by that title. For
     * example, tapping the third age label (position 2) sets ageRange to 2, and tapping the first
     * dye-history label sets hasDyeHairHistory to 1. Group titles must be non-null, and a title
     * not listed leaves every field unchanged.
     */
    public void setInfo(InfoGroup item, int position) {
        if (TextFormatUtils.listIsNotEmpty(infoList)) {
            for (int i = 0; i < infoList.size(); i++) {
                if (item.getTitle().equals(infoList.get(i).getTitle())) {
                    switch (item.getTitle()) {
                        case "性别":
                            sex = position + 1;
                            break;
                        case "年龄":
                            ageRange = position;
                            break;
                        case "发长":
                            hairLength = position;
                            break;
                        case "有无染发历史":
                            hasDyeHairHistory = position == 0 ? 1 : 0;
                            break;
                        case "有无烫发历史":
                            hasPermHistory = position == 0 ? 1 : 0;
                            break;
                        default:
                            break;
                    }

                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_edit_user_info_layout;
    }

    /**
     * Rebuilds the groups and reseeds all five fields from the profile, discarding any earlier
     * taps. It returns the dialog so calls can be chained.
     */
    public EditUserInfoDialog setInfoDatas(CustomerProfile userInfo, String userId) {
        this.userInfo = userInfo;
        this.userId = userId;
        infoList = buildInfoList();
        infoAdapter.setNewData(infoList);
        return this;
    }

    /**
     * The listener is consulted only by onConfirmClick, not by the save button.
     */
    public void setOnConfimClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onClick(EditUserInfoDialog dialog);
    }
}
