/*
 * Edits the nickname passed in the "nickname" extra and saves it through NickNamePresenter,
 * calling with an empty picture so only the nickname is sent. On success it stores the name in
 * preferences and returns it with result code 101. It then closes after AppConfig.DELAY_MILLIS. A
 * clear button is shown only while the trimmed input is non-empty.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.binding.SearchBarBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.callback.PhotoOrNicknameCallback;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.presenter.NickNamePresenter;

/**
 * 功     能： 更改昵称界面
 */
public class UpdateNickNameActivity extends BaseMvpActivity<SearchBarBinding, NickNamePresenter> implements PhotoOrNicknameCallback {
    EditText nameInput;
    ImageView clearButton;
    TextView confirmButton;
    private String nickname;

    /**
     * function:绑定控件
     */
    private void bindViews() {
        nameInput = binding.searchInput;
        clearButton = binding.clearButton;
        confirmButton = binding.includedBar.confirmButton;
        //按钮点击事件
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void saveNickname() {
        // The trimmed value is kept in the field so the success callback stores and returns
        // exactly what was sent.
        nickname = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(this, "输入昵称不能为空", 3);
            return;
        }
        //更新
        progressDialog.show();
        progressDialog.setDialogText("保存中...");
        // The empty first argument makes the presenter leave out every picture key.
        presenter.updatePhotoOrNickname("", nickname);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "更改昵称");
        confirmButton.setText("确定");

        //初始化值
        Intent intent = getIntent();
        if (intent != null) {
            nickname = intent.getStringExtra("nickname");
        }
        if (!TextUtils.isEmpty(nickname)) {
            // The text is set before the watcher is added, so this initial fill does not run
            // afterTextChanged.
            nameInput.setText(nickname);
        }
        //监听输入框
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, matching the trim in saveNickname.
                if (editable.toString().trim().length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected NickNamePresenter createPresenter() {
        return new NickNamePresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 双击屏蔽
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }

        if (v == clearButton) {// 清除内容
            nameInput.setText("");
        } else if (v == confirmButton) { //确定
            saveNickname();
        }
    }

    /**
     * 保存头像或昵称失败
     */
    @Override
    public void updatePhotoOrNicknameFail(String errMsg) {
        // The screen stays open with the typed text so the user can retry.
        progressDialog.dismiss();
        ToastUtils.showToast(this, "保存失败", 2);
    }

    /**
     * 保存头像或昵称成功
     */
    @Override
    public void updatePhotoOrNicknameSucc() {
        progressDialog.dismiss();
        PreferenceUtils.put("nickname", nickname);
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        CommonUtils.setLoginJsonChange(craftsmanId);

        Intent intent = new Intent();
        intent.putExtra("nickname", nickname);
        // Result code 101 is what MineInfoActivity checks to read the new nickname back.
        this.setResult(101, intent);
        ToastUtils.showToast(this, "保存成功", 1);
        // The delay leaves time for the success toast to be seen before the screen closes.
        new Handler().postDelayed(this::finish, AppConfig.DELAY_MILLIS);
    }
}
