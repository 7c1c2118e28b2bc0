/*
 * A form screen that adds a new staff member or edits an existing one, depending on the "type"
 * extra. initData binds the views and sets up the item list. When an employeeId is supplied, it
 * asks the presenter for the staff details, and getStaffDetailsInfoSucc fills the form from them.
 * Job kinds, related items and pmId come back from child screens through onActivityResult.
 * submitStaff validates the form and calls the presenter's add or edit request. Every presenter
 * callback first dismisses the shared progressDialog that the request step showed, then shows a
 * toast.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ProfileFormBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CodeCountDownTimer;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter.AddStaffAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.PriceItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.StaffManagePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 添加员工页面
 **/
public class AddStaffActivity extends BaseMvpActivity<ProfileFormBinding, StaffManagePresenter> implements StaffEditView {

    /**
     * Shows the related items held in dataList, and removes a row when that row's delete child
     * view is clicked.
     */
    private AddStaffAdapter mAdapter;
    /**
     * Set to 1 for edit mode; any other value, including the default 0 when the extra is absent,
     * gives add mode.
     */
    private int editOrAdd;
    private String storeId;
    /**
     * Related items chosen on RelevanceStaffActivity or loaded from the staff details; submitStaff
     * turns them into PriceItem entries.
     */
    private List<RelevanceStaffModel.ItemsBean> dataList;
    /**
     * Selected job kinds, kept so they can be handed back to SelectStaffKindActivity as the
     * current selection.
     */
    private List<SelectStaffKindModel> selectStaffKindModelList;
    /**
     * Job type codes sent to the server, built in the same order as selectStaffKindModelList.
     */
    private List<String> jobTypeList;
    EditText pwdInput;
    LinearLayout relevanceLayout;
    EditText jobLevelInput;
    TextView relevanceText;
    TextView femaleText;
    EditText nickNameInput;
    TextView commissionPlanText;
    TextView sendCodeText;
    private String employeeId;
    /**
     * Id read from a SET_PROGRAM result or from the staff details, and passed to both the add and
     * edit requests.
     */
    private String pmId;
    TextView deleteText;
    EditText nameInput;
    EditText codeInput;
    TextView maleText;
    EditText phoneInput;
    RelativeLayout mobileLayout;
    TextView jobTypeText;
    TextView mobileText;
    View footer;
    /**
     * These three codes are compared against the result code, not the request code, in
     * onActivityResult.
     */
    private static final int SET_KIND = 0x65;
    private static final int SET_PRODUCT = 0x66;
    private static final int SET_PROGRAM = 0x67;

    LinearLayout commissionPlanLayout;
    LinearLayout registerLayout;
    RecyclerView recycler;
    SwitchButton switchButton;
    TextView saveButton;
    @Override
    public void initData() {
        super.initData();
        // Must run first: every view field used below stays null until initView copies it from the
        // binding.
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            editOrAdd = intent.getIntExtra("type", 0);
            storeId = intent.getStringExtra("storeId");
            employeeId = intent.getStringExtra("employeeId");
        }
        // The title, save label and the visibility of each section all follow editOrAdd. Edit mode
        // shows the commission plan, delete, mobile display and footer, and hides registerLayout;
        // add mode does the opposite.
        initTitleBar(this, editOrAdd == 1 ? "编辑员工" : "添加员工");
        commissionPlanLayout.setVisibility(editOrAdd == 1 ? View.VISIBLE : View.GONE);
        saveButton.setText("保存");
        registerLayout.setVisibility(editOrAdd == 1 ? View.GONE : View.VISIBLE);
        deleteText.setVisibility(editOrAdd == 1 ? View.VISIBLE : View.GONE);
        mobileLayout.setVisibility(editOrAdd == 1 ? View.VISIBLE : View.GONE);
        footer.setVisibility(editOrAdd == 1 ? View.VISIBLE : View.GONE);
        //默认男性
        maleText.setSelected(true);
        // The lists are created before the details request below, because the success callback
        // appends into them.
        dataList = new ArrayList<>();
        selectStaffKindModelList = new ArrayList<>();
        jobTypeList = new ArrayList<>();
        recycler.setLayoutManager(new MyLinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        mAdapter = new AddStaffAdapter(R.layout.item_relevance_staff);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                adapter.remove(position);
            }
        });
        // Details are only loaded when an employeeId was passed in; without one the form starts
        // empty with male preselected.
        if (!TextUtils.isEmpty(employeeId)) {
            progressDialog.show();
            mPresenter.getStaffDetailsInfo(storeId, employeeId);
        }
        // 昵称添加限制内容
        nickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not just the changed range, and filters it with
                // stringFilter.
                String content = nickNameInput.getText().toString();
                String text = stringFilter(content);
                // setText fires this watcher again, but on that pass the filtered text equals the
                // content, so the replacement happens only once and cannot loop.
                if (!content.equals(text)) {
                    nickNameInput.setText(text);
                    // Moves the cursor to the end, since setText would otherwise reset its
                    // position.
                    nickNameInput.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 初始化ui
     **/
    private void initView() {
        saveButton = binding.titleBar.saveButton;
        phoneInput = binding.phoneInput;
        codeInput = binding.codeInput;
        sendCodeText = binding.sendCodeText;
        pwdInput = binding.pwdInput;
        nameInput = binding.nameInput;
        maleText = binding.maleText;
        femaleText = binding.femaleText;
        nickNameInput = binding.nickNameInput;
        jobTypeText = binding.jobTypeText;
        jobLevelInput = binding.jobLevelInput;
        relevanceText = binding.relevanceText;
        recycler = binding.recycler;
        switchButton = binding.switchButton;
        registerLayout = binding.registerLayout;
        deleteText = binding.deleteText;
        commissionPlanLayout = binding.commissionPlanLayout;
        commissionPlanText = binding.commissionPlanText;
        relevanceLayout = binding.relevanceLayout;
        mobileLayout = binding.mobileLayout;
        mobileText = binding.mobileText;
        footer = binding.footer;
        // The activity itself is the click listener for all of these views; onClick routes by view
        // id.
        sendCodeText.setOnClickListener(this);
        maleText.setOnClickListener(this);
        femaleText.setOnClickListener(this);
        relevanceText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        binding.jobKindLayout.setOnClickListener(this);
        binding.commissionPlanLayout.setOnClickListener(this);
        binding.clearText.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, whatever its result code.
        if (data == null) {
            return;
        }
        // The branch is chosen by resultCode, so each child screen has to finish with SET_KIND,
        // SET_PRODUCT or SET_PROGRAM as its result code.
        if (resultCode == SET_KIND) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                selectStaffKindModelList.clear();
                // The selection is cleared first and then refilled, so the returned list fully
                // replaces the old one.
                if (bundle.get("data") != null) {
                    selectStaffKindModelList.addAll((List<SelectStaffKindModel>) bundle.get("data"));
                }
                StringBuilder jobType = new StringBuilder();
                jobTypeList.clear();
                for (int i = 0; i < selectStaffKindModelList.size(); i++) {
                    jobType.append(selectStaffKindModelList.get(i).getJob_name()).append(",");
                    jobTypeList.add(selectStaffKindModelList.get(i).getJob_type());
                }
                // When exactly one job type is chosen and it is "4", the related-items section is
                // hidden; any other single type, or several types, shows it. For example, ["4"]
                // hides it, while ["4","2"] shows it.
                if (jobTypeList != null && jobTypeList.size() == 1) {
                    relevanceLayout.setVisibility("4".equals(jobTypeList.get(0)) ? View.GONE : View.VISIBLE);
                } else {
                    relevanceLayout.setVisibility(View.VISIBLE);
                }
                String jobTypeStr = jobType.toString();
                // Drops the trailing comma added by the loop, so "A,B," becomes "A,B".
                jobTypeText.setText(jobTypeStr.substring(0, jobTypeStr.length() - 1));
            }
        } else if (resultCode == SET_PRODUCT) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                dataList.clear();
                if (bundle.get("data") != null) {
                    dataList.addAll((List<RelevanceStaffModel.ItemsBean>) bundle.get("data"));
                }
                // Gives the adapter the refilled list so the rows match the latest selection.
                mAdapter.setNewData(dataList);
            }
        } else if (resultCode == SET_PROGRAM) {
            // Stores the returned plan id for the next save; a missing name shows as empty text.
            pmId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            commissionPlanText.setText(TextUtils.isEmpty(name)?"":name);
        }
    }

    @Override
    protected StaffManagePresenter createPresenter() {
        return new StaffManagePresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.label7:
                maleText.setSelected(true);
                femaleText.setSelected(false);
                break;
            case R.id.label10:
                maleText.setSelected(false);
                femaleText.setSelected(true);
                break;
            case R.id.job_kind_layout:// 选择职位
                Bundle jobBundle = new Bundle();
                // Passes the current selection so the picker can open with it already marked.
                jobBundle.putSerializable("data", (Serializable) selectStaffKindModelList);
                Intent jobIntent = new Intent(this, SelectStaffKindActivity.class).putExtras(jobBundle);
                startActivityForResult(jobIntent, SET_KIND);
                break;
            case R.id.label1://发送验证码
                getCode();
                break;
            case R.id.label5://关联项目
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) dataList);
                Intent intent = new Intent(this, RelevanceStaffActivity.class)
                        .putExtra("storeId",storeId).putExtras(bundle);
                // Launched with request code 100, but the result is only handled if that screen
                // returns SET_PRODUCT as its result code.
                startActivityForResult(intent, 100);
                break;
            case R.id.search_bar_inner_save_button://保存
                submitStaff();
                break;
            case R.id.deleteStaff://删除
                SweetAlertDialog deleteDialog = new SweetAlertDialog(this, 0).setTitleText("删除员工")
                        .setContentText("删除后，该员工将不会在小程序前端展示")
                        .setCancelText(getApplicationContext().getString(R.string.cancel))
                        .setConfirmText(getApplicationContext().getString(R.string.submit))
                        .showCancelButton(true).setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                        .setConfirmClickListener(dialog -> deleteStaffAfterConfirm(dialog));
                // Tapping outside the dialog closes it the same way Cancel does; only Confirm goes
                // on to the delete request.
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();
                break;
            case R.id.commission_plan_layout: //绩效方案
                // Opens a web page built from ApiUrls.wxHost, with the store id read from
                // PreferenceUtils rather than from this screen's storeId field, plus this
                // employeeId.
                startActivity(new Intent(AddStaffActivity.this,
                        CommonWebViewActivity.class).putExtra("type", "check_employee_commission_plan")
                        .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/commission_plan/index.html"
                                + "#/preview-program-list?storeId=" +
                                PreferenceUtils.getString("storeId") + "&employeeId=" + employeeId));
                break;
            case R.id.label2: //清空按钮
                // Empties the related items in both the list and the adapter.
                dataList.clear();
                mAdapter.setNewData(dataList);
                break;
                default:
        }
    }

    /****删除员工**/
    private void deleteStaffAfterConfirm(SweetAlertDialog dialog) {
        // The dialog is dismissed before the progress dialog is shown, so the two never overlap;
        // getDeleteStaffSucc or getDeleteStaffFail then closes the progress dialog.
        dialog.dismissWithAnimation();
        progressDialog.show();
        mPresenter.getDeleteStaff(storeId, employeeId);
    }

    /**
     * 获取验证码
     **/
    private void getCode() {
        String contentPhone = phoneInput.getText().toString();
        // The number must be exactly 11 characters and start with "1". For example, "13800000000"
        // passes, "2380000000" fails the length check, and "23800000000" fails the prefix check.
        if (TextUtils.isEmpty(contentPhone) || contentPhone.length() != 11) {
            ToastUtils.showToast(this, getString(R.string.phone_error), 3);
            return;
        }
        if (!contentPhone.startsWith("1")) {
            ToastUtils.showToast(this, "请输入正确手机号", 3);
            return;
        }
        progressDialog.show();
        mPresenter.getStaffSmsCode(contentPhone);
    }


    /****新增员工以及编辑员工接口**/
    private void submitStaff() {
        // Stops the save if neither gender is selected. The server receives 1 for male and 2 for
        // female, with male checked first.
        if (!maleText.isSelected() && !femaleText.isSelected()) {
            ToastUtils.showToast(this, getString(R.string.gender), 3);
            return;
        }
        int gender;
        if (maleText.isSelected()) {
            gender = 1;
        } else {
            gender = 2;
        }
        // The switch is sent as 1 when on and 0 when off.
        int isDisplay = switchButton.isOpened() ? 1 : 0;
        String jobLevel = jobLevelInput.getText().toString().trim();
        String mobile = phoneInput.getText().toString().trim();
        String nickName = nickNameInput.getText().toString().trim();
        String pwd = pwdInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String realName = nameInput.getText().toString().trim();
        // Built from dataList before validation; the visibility rules further down may reject the
        // list or clear it.
        List<PriceItem> priceItemList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            PriceItem priceItem = new PriceItem();
            priceItem.setItemId(dataList.get(i).getId());
            priceItem.setItemName(dataList.get(i).getName());
            priceItem.setPrice(dataList.get(i).getPrice());
            priceItem.setOriginPrice(dataList.get(i).getOriginPrice());
            priceItem.setVipPrice(dataList.get(i).getVipPrice());
            priceItemList.add(priceItem);
        }
        // Mobile, code and password are only checked in add mode: the code needs at least 4
        // characters and the password 6 to 18. Edit mode never sends them.
        if (editOrAdd != 1) {
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                ToastUtils.showToast(this, getString(R.string.phone_error), 3);
                return;
            }
            if (TextUtils.isEmpty(code) || code.length() < 4) {
                ToastUtils.showToast(this, getString(R.string.code_error), 3);
                return;
            }
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 18) {
                ToastUtils.showToast(this, getString(R.string.pwd_error), 3);
                return;
            }
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast(this, "真实姓名不能为空", 3);
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(this, "昵称不能为空", 3);
            return;
        }
        if (jobTypeList.isEmpty()) {
            ToastUtils.showToast(this, "岗位不能为空", 3);
            return;
        }
        // When the related-items section is visible, at least one item is required.
        if (relevanceLayout.getVisibility() == View.VISIBLE && priceItemList.isEmpty()) {
            ToastUtils.showToast(this, "关联项目不能为空", 3);
            return;
        }
        // A hidden section (single job type "4") sends an empty item list, even if items were
        // chosen earlier.
        if (relevanceLayout.getVisibility() == View.GONE && TextFormatUtils.listIsNotEmpty(priceItemList)) {
            priceItemList.clear();
        }
        progressDialog.show();
        // Edit sends employeeId, while add sends mobile, password and SMS code instead; both send
        // pmId, which may still be null.
        if (editOrAdd == 1) {
            mPresenter.getEditStaff(gender, isDisplay, jobLevel, jobTypeList, employeeId, nickName, realName, priceItemList, storeId, pmId);
        } else {
            mPresenter.getAddStaff(gender, isDisplay, jobLevel, jobTypeList, mobile, nickName, pwd, realName, priceItemList, storeId, code, pmId);
        }

    }

    /**
     * 过滤特殊字符
     **/
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Matches any character that is not an ASCII letter or a CJK ideograph in the range U+4E00
        // to U+9FA5.
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Removes every matching character and then trims, so "Amy 李_1" becomes "Amy李".
        return m.replaceAll("").trim();
    }

    @Override
    public void getStaffSmsCodeSucc() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, getString(R.string.code_send_succ));
        // Starts a countdown on the send-code text, with a 60000 ms total and a 1000 ms step.
        new CodeCountDownTimer(this, sendCodeText, "forget_pwd", 60000L, 1000L).start();
    }

    @Override
    public void getStaffSmsCodeFail(String error) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, error, 2);
    }

    @Override
    public void getAddStaffSucc() {
        // Used after both add and edit. Broadcasts this action so any registered receiver can
        // reload its staff data.
        sendBroadcast(new Intent("prilarex.xinmei.reload.staff.mangment"));
        progressDialog.dismiss();
        ToastUtils.showToast(this, editOrAdd == 1 ? "编辑成功" : "添加成功", 1);
        // The screen is closed after AppConfig.delayMillis rather than at once.
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }

    @Override
    public void getAddStaffFail(String error) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, error, 2);
    }

    @Override
    public void getStaffDetailsInfoSucc(StaffDetail staffDetail) {
        progressDialog.dismiss();
        // A null detail just dismisses the progress dialog and leaves the form as it was.
        if (staffDetail != null) {
            nameInput.setText(staffDetail.getRealname());
            nickNameInput.setText(staffDetail.getNickname());
            maleText.setSelected(staffDetail.getGender() == 1);
            femaleText.setSelected(staffDetail.getGender() == 2);
            jobLevelInput.setText(staffDetail.getJobLevelTitle());
            mobileText.setText(staffDetail.getMobile());
            switchButton.setOpened(staffDetail.getIsDisplay() == 1);
            StringBuilder jobBuilder = new StringBuilder();
            List<Integer> jobType = staffDetail.getJobTypes();
            List<String> jobTypeDesc = staffDetail.getJobTypeDesc();
            // jobTypes and jobTypeDesc are read as parallel lists: index i of one must match index
            // i of the other.
            for (int i = 0; i < jobTypeDesc.size(); i++) {
                SelectStaffKindModel selectStaffKindModel = new SelectStaffKindModel();
                jobBuilder.append(jobTypeDesc.get(i)).append(",");
                jobTypeList.add(String.valueOf(jobType.get(i)));
                // Each loaded job kind is marked selected, so opening the job picker shows the
                // current jobs as chosen.
                selectStaffKindModel.setSelected(true);
                selectStaffKindModel.setJob_type(String.valueOf(jobType.get(i)));
                selectStaffKindModelList.add(selectStaffKindModel);
            }
            // Applies the same single-type "4" rule as the SET_KIND result, so a loaded staff
            // member gets the same section visibility.
            if (jobTypeList != null && jobTypeList.size() == 1) {
                relevanceLayout.setVisibility("4".equals(jobTypeList.get(0)) ? View.GONE : View.VISIBLE);
            } else {
                relevanceLayout.setVisibility(View.VISIBLE);
            }
            String jobTypeStr = jobBuilder.toString();
            jobTypeText.setText(jobTypeStr.substring(0, jobTypeStr.length() - 1));
            // Keeps the loaded plan id, so saving without picking a new plan sends the existing
            // one.
            pmId = staffDetail.getPmId();
            List<StaffDetail.SelectItem> selectItems = staffDetail.getSelectItems();
            if (TextFormatUtils.listIsNotEmpty(selectItems)) {
                for (int i = 0; i < selectItems.size(); i++) {
                    RelevanceStaffModel.ItemsBean itemsBean = new RelevanceStaffModel.ItemsBean();
                    // Loaded items are marked selected, so RelevanceStaffActivity receives them as
                    // the current selection.
                    itemsBean.setSelected(true);
                    itemsBean.setId(selectItems.get(i).getItemId());
                    itemsBean.setName(selectItems.get(i).getItemName());
                    itemsBean.setPrice(selectItems.get(i).getPrice());
                    itemsBean.setOriginPrice(selectItems.get(i).getOriginPrice());
                    itemsBean.setVipPrice(selectItems.get(i).getVipPrice());
                    dataList.add(itemsBean);
                }
                mAdapter.setNewData(dataList);
            }
        }
    }

    @Override
    public void getStaffDetailsInfoFail(String error) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, error, 2);
    }

    @Override
    public void getDeleteStaffSucc() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "删除成功", 1);
        // Closes the screen after the same delay as a successful save.
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }

    @Override
    public void getDeleteStaffFail(String error) {
        // The screen stays open on failure, so the user can try the delete again.
        progressDialog.dismiss();
        ToastUtils.showToast(this, error, 2);
    }
}
