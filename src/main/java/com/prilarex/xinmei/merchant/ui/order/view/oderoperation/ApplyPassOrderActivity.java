/*
 * Lets the user either mark a queued order as passed, when the "type" extra is 0, or cancel it,
 * for any other value. initData reads the extras, binds views and texts, then registers this
 * activity as the radio-group and text listener. Each radio change or text edit calls
 * updateSubmitState, which enables submitting once a reason type is picked, and for the third
 * option only after some reason is typed. A submit tap builds a mode-specific body for
 * MerchantApi.passQueued, and on success sends the list-refresh and close broadcasts, then
 * finishes.
 */
package com.prilarex.xinmei.merchant.ui.order.view.oderoperation;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.RadioSettingsBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.AvatarView;

import java.text.MessageFormat;

public class ApplyPassOrderActivity extends BaseActivity<RadioSettingsBinding>
        implements RadioGroup.OnCheckedChangeListener, TextWatcher {

    AvatarView avatarView;

    TextView nickNameView, firstNameView, phoneView, reasonTypeLabel,
            reasonLabel, wordCountView;
    ImageView genderIcon;

    RadioGroup reasonGroup;

    RadioButton radioOption1, radioOption2, radioOption3;

    EditText reasonInput;

    TextView submitButton;

    RelativeLayout reasonLayout;


    /**
     * -1 means no option chosen yet; the first, second and third radios set 1, 2 and 0, and 0 is
     * the only value that shows the reason field and requires text.
     */
    private int cancelType = -1;
    /**
     * Read from the "type" extra with default 0; 0 selects the pass texts and request body, every
     * other value the cancellation ones.
     */
    private int type;
    /**
     * Cleared when a request starts and restored by showError or onPassSuccess, so submit taps
     * made while a request is pending are ignored.
     */
    private boolean canSubmit = true;
    /**
     * Filled from the "uid" and "id" extras and only sent in the non-zero type body.
     */
    private String userId = "", orderId = "";

    /**
     * Emptying the input fires afterTextChanged, so the submit state is recomputed as a side
     * effect.
     */
    private void clearReason() {
        reasonLayout.setVisibility(View.GONE);
        reasonInput.setText("");
    }

    /**
     * Must run before any other method touches the view fields; initData calls it first. The
     * submit button's clicks go to onClick, which matches them by tv_main.
     */
    private void bindViews() {
        avatarView = binding.statusBar.ivAvatar;
        nickNameView = binding.statusBar.tvNickname;
        firstNameView = binding.statusBar.tvFirstName;
        phoneView = binding.statusBar.tvPhone;
        reasonTypeLabel = binding.labelOne;
        reasonGroup = binding.radioGroup;

        radioOption1 = binding.firstRadio;
        radioOption2 = binding.secondRadio;
        radioOption3 = binding.thirdRadio;
        reasonLabel = binding.labelThree;
        reasonInput = binding.searchInput;
        wordCountView = binding.labelTwo;
        submitButton = binding.titleBar.tvMain;
        genderIcon = binding.statusBar.ivSex;
        reasonLayout = binding.contentLayout;
        submitButton.setOnClickListener(this);
    }

    /**
     * Depends on type already being read in initData. The sex extra 2 picks one icon; any other
     * value, including the missing default 0, picks the other. The phone number is shown masked by
     * userNumReplaceWithStar.
     */
    private void bindTexts() {
        if (type == 0) {
            reasonTypeLabel.setText(Html.fromHtml("<font color='#EB5945'>*</font>请选择过号类型"));
            reasonLabel.setText(Html.fromHtml("<font color='#EB5945'>*</font>请填写原因"));
            submitButton.setText(getString(R.string.submit_button_text_0072));
            radioOption1.setText(getString(R.string.radio_option1_text_012c));
            radioOption2.setText(getString(R.string.radio_option2_text_012d));
            radioOption3.setText(getString(R.string.radio_option3_text_012b));
            reasonInput.setHint(getString(R.string.reason_input_hint_023b));
        } else {
            reasonTypeLabel.setText(Html.fromHtml("<font color='#EB5945'>*</font>请选择撤单类型"));
            reasonLabel.setText(Html.fromHtml("<font color='#EB5945'>*</font>请填写原因"));
            submitButton.setText(getString(R.string.submit_button_text_018f));
            radioOption1.setText(getString(R.string.radio_option1_text_01e7));
            radioOption2.setText(getString(R.string.radio_option2_text_0372));
            radioOption3.setText(getString(R.string.radio_option3_text_012b));
            reasonInput.setHint(getString(R.string.reason_input_hint_023c));
        }
        // cancelType is still -1 here, so this leaves the button in its disabled look.
        updateSubmitState();
        nickNameView.setText(getIntent().getStringExtra("nickName"));
        firstNameView.setText(getIntent().getStringExtra("firstName"));
        genderIcon.setImageResource(getIntent().getIntExtra("sex", 0) == 2 ? R.mipmap.gender_icon_icon_0044 : R.mipmap.gender_icon_icon_0051);
        avatarView.setAvatarUrl(TextFormatUtils.getIconUrls(getIntent().getStringExtra("smallPic")));
        phoneView.setText(TextFormatUtils.userNumReplaceWithStar(getIntent().getStringExtra("tell")));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Fast repeated taps are dropped before the canSubmit check.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_main) {
            if (!canSubmit) {
                return;
            }
            submitPassOrder();
        }
    }

    /**
     * Type 0 sends cancelContent and category 1; other types send content, craftsmanId and storeId
     * from preferences, plus the order id and uid. Both carry cancelType and queuedId, and type is
     * also passed to passQueued.
     */
    private void submitPassOrder() {
        canSubmit = false;
        progressDialog.show();
        JSONObject params = new JSONObject();
        if (type == 0) {
            params.put("cancelContent", reasonInput.getText().toString());
            params.put("category", 1);
        } else {
            params.put("content", reasonInput.getText().toString());
            params.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
            params.put("storeId", PreferenceUtils.getString("storeId"));
            params.put("id", orderId);
            params.put("uid", userId);
        }
        params.put("cancelType", cancelType);
        params.put("queuedId", getIntent().getStringExtra("queuedId"));
        new MerchantApi(ApiUrls.apiHost).passQueued(type, params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                // A reply arriving after the screen started closing is ignored, so no dialog or
                // toast is touched on a dead activity.
                if (!isFinishing() && !isDestroyed()) {
                    showError(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if (!isFinishing() && !isDestroyed()) {
                    onPassSuccess();
                }
            }
        });
    }

    /**
     * Re-enables submitting and hides the progress dialog; the chosen option and typed reason
     * stay, so the user can retry.
     */
    private void showError(String message) {
        canSubmit = true;
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, message, 2);

    }

    private void onPassSuccess() {
        canSubmit = true;
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The success text depends on type, matching the pass or cancel mode.
        int resId = type == 0 ? R.string.res_id_0130 : R.string.res_id_0155;
        ToastUtils.showToast(this, getString(resId), 1);
        sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
        sendBroadcast(new Intent("prilarex.xinmei.closed.order.manager"));
        // finish is deferred by 400 ms through a Handler, not called directly.
        new Handler().postDelayed(this::finish, 400);
    }

    /**
     * Example: choosing the third radio sets cancelType 0 and shows the reason area; the button
     * stays disabled until at least one character is typed.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.first_radio) {
            cancelType = 1;
            clearReason();
        } else if (checkedId == R.id.second_radio) {
            cancelType = 2;
            reasonLayout.setVisibility(View.GONE);
            reasonInput.setText("");
        } else if (checkedId == R.id.third_radio) {
            cancelType = 0;
            reasonLayout.setVisibility(View.VISIBLE);
        }
        updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The counter only updates while length is at most 50; a longer text is cut back in
        // afterTextChanged, which triggers another update.
        int currentLength = charSequence.length();
        if (currentLength <= 50) {
            wordCountView.setText(MessageFormat.format("{0}/{1}", currentLength, 50));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int currentLength = editable.length();
        // For 51 characters this deletes index 49 only, leaving 50: the first 49 and the last one.
        // The deletion re-fires the watcher, so the counter then shows 50/50.
        if (currentLength > 50) {
            editable.delete(49, currentLength - 1);
        }
        updateSubmitState();
    }


    /**
     * Order matters: views are bound before use, type is read before the toolbar and bindTexts
     * pick their strings, and listeners are attached only after the initial texts are set.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        TextFormatUtils.setEmojiFilter(reasonInput);
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("uid");
        orderId = getIntent().getStringExtra("id");
        initToolbar(this, getString(type == 0 ? R.string.toolbar_title_012f : R.string.toolbar_title_003e));
        bindTexts();
        reasonGroup.setOnCheckedChangeListener(this);
        reasonInput.addTextChangedListener(this);
        submitButton.setClickable(false);
    }

    // submitting needs a chosen type; the "other" type also needs a written reason
    private void updateSubmitState() {
        submitButton.setClickable(cancelType != -1 && (cancelType != 0 || reasonInput.length() > 0));
        // Uses the same condition as the clickable flag, so the background always matches whether
        // a tap will register.
        submitButton.setBackgroundResource(cancelType != -1 && (cancelType != 0 || reasonInput.length() > 0) ?
                R.drawable.submit_button_bg_018c : R.drawable.submit_button_bg_01f5);
    }
}
