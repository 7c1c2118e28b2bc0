/*
 * A bottom dialog where the user enters a customer's phone number and then sees the matching
 * customer: avatar, nickname, gender icon and card list. Each edit of the phone field hides every
 * result panel through applyQueryState, so results reappear only when the caller passes a lookup
 * result to setInfo. An empty phone in setInfo shows a not-found panel instead. onConfirmClick
 * checks for an 11-character number and reports it with type 0, while the confirm button reports
 * the raw input with type 1. The keyboard opens when the views are bound and closes on each click
 * and on dismiss.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerInfo;

import java.text.MessageFormat;
import java.util.List;

/**
 * 补充用户信息弹窗
 */
public class SupplementUserInfoDialog extends BaseAnimDialog {

    private Window window;
    private Context context;

    // common
    List<CustomerInfo.CustomerCard> cards;
    EditText phoneInput;
    ImageView clearButton;
    RelativeLayout userInfoLayout;
    AvatarView avatarView;
    TextView nicknameText;
    ImageView genderIcon;
    RecyclerView cardList;
    CardListAdapter cardAdapter;

    // query fail
    ImageView logoView;
    TextView emptyHintText;
    LinearLayout emptyLayout;

    // bottom
    RelativeLayout bottomLayout;
    TextView confirmButton;
    ImageView closeButton;

    //----------------------------
    private OnConfirmClickListener confirmListener;


    /*
     *-------------------------------------------构造方法-------------------------------------------------------
     */
    public SupplementUserInfoDialog(Context context) {
        super(context);
        this.context = context;
    }


    /*
     *-------------------------------------------继承及实现方法-------------------------------------------------------
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_supplement_user_info;
    }

    @Override
    protected void initViews() {
        window = getWindow();
        // With no window, initViews returns before binding, and the view fields stay unset.
        if (window==null)
            return;
        // 底部显示
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        // A tap outside the sheet cancels the dialog.
        setCanceledOnTouchOutside(true);

        // 绑定布局
        this.phoneInput = findViewById(R.id.phone_input_01ad);
        this.clearButton = findViewById(R.id.clear_button_02ac);
        this.userInfoLayout = findViewById(R.id.user_info_layout);
        this.avatarView = findViewById(R.id.avatar_view_0061);
        this.nicknameText = findViewById(R.id.tv_name_090b);
        this.genderIcon = findViewById(R.id.iv_sex_02e2);
        this.cardList = findViewById(R.id.list_view_05e1);
        this.logoView = findViewById(R.id.image_view);
        this.emptyHintText = findViewById(R.id.text_view);
        this.emptyLayout = findViewById(R.id.filter_bar);
        this.bottomLayout = findViewById(R.id.titleBar);
        this.confirmButton = findViewById(R.id.confirm_button_0729);
        this.closeButton = findViewById(R.id.detail_icon);

        // The keyboard opens right away so the user can type the phone number.
        CommonUtils.openKeybord(this.phoneInput, context);

        // ImageUtils loads a fixed remote logo into the empty-state image, showing
        // placeholder_00d3 until it arrives.
        ImageUtils.setIcon(context, "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, this.logoView);
        this.confirmButton.setText("确定与当前订单绑定");

        // 设置点击事件
        this.closeButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);

        this.cardList.setLayoutManager(new MyLinearLayoutManager(this.context));
        this.cardAdapter = new CardListAdapter();
        this.cardList.setAdapter(cardAdapter);

        // Every change to the field resets the panels, so stale results never stay next to a new
        // number.
        this.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                applyQueryState(s.toString());
            }
        });
    }

    @Override
    protected void onConfirmClick() {
        // With no listener, confirm only closes the dialog.
        if(null == confirmListener) {
            dismissWithAnimation();
            return;
        }
        // phoneInput is null if initViews returned early, and then confirm does nothing.
        if(null == this.phoneInput) {
            return;
        }
        if(TextUtils.isEmpty(this.phoneInput.getText().toString())) {
            ToastUtils.showToast(this.context, "请输入手机号", 3);
            return;
        }
        // Only the length is checked, so a 10-character entry is rejected but any 11 characters
        // pass.
        if(this.phoneInput.getText().toString().length() != 11) {
            ToastUtils.showToast(this.context, "请输入正确的手机号", 3);
            return;
        }
        // Type 0 marks this validated path, and the dialog stays open for the listener to close.
        this.confirmListener.onClick(this, 0, this.phoneInput.getText().toString());
    }

    /**
     * 关闭软键盘
     * @return
     */
    public SupplementUserInfoDialog closeKeybord(){
        CommonUtils.closeKeybord(this.phoneInput, this.context);
        return this;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog goes away.
        closeKeybord();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        // The keyboard closes before any click is handled; the clear branch reopens it.
        closeKeybord();
        if(resId == R.id.confirm_button_0729) {
            if(null == confirmListener) {
                dismissWithAnimation();
                return;
            }
            // Type 1 sends the field text as typed, without the checks in onConfirmClick.
            this.confirmListener.onClick(this, 1, this.phoneInput.getText().toString());
        } else if(resId == R.id.detail_icon) {
            dismissWithAnimation();
        } else if(resId == R.id.clear_button_02ac) {
            // Empties the field, resets the panels and hides the clear button, then reopens the
            // keyboard for a new entry.
            phoneInput.setText("");
            applyQueryState("");
            CommonUtils.openKeybord(this.phoneInput, this.context);
        }
    }



    /*
     *-------------------------------------------公开方法-------------------------------------------------------
     */
    public SupplementUserInfoDialog setInfo(String phone, String headUrl, String nickname, int gender, List<CustomerInfo.CustomerCard> cards) {
        this.cards = cards;
        // 查询无结果
        if(TextUtils.isEmpty(phone)) {
            this.emptyHintText.setText("未搜索到用户信息");
            this.userInfoLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.cardList.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            return this;
        }
        avatarView.setAvatarUrl(headUrl);
        this.nicknameText.setText(nickname);
        // Gender 2 selects one icon, and any other value selects the other.
        this.genderIcon.setImageResource(gender == 2 ? R.mipmap.gender_icon_icon_0044 : R.mipmap.gender_icon_icon_0051);

        this.userInfoLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.VISIBLE);

        if(TextFormatUtils.listIsNotEmpty(cards)) {
            this.cardList.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
            this.cardAdapter.setNewData(cards);
            // 当卡项数量大于4时，高度为屏幕高的2/3
            if(cards.size() > 4) {
                window = getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = CommonUtils.getWidthAndHeight(context)[1] / 3 * 2;
                window.setAttributes(layoutParams);
            }
        } else {
            // A found customer with no cards shows the empty panel with the no-cards hint.
            this.emptyHintText.setText("暂无卡项");
            this.cardList.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 补充用户信息菜单点击事件接口
     */
    public interface OnConfirmClickListener {
        /**
         * type is 0 from onConfirmClick and 1 from the confirm button. The string is the phone
         * input.
         */
        void onClick(SupplementUserInfoDialog dialog, int type, String json);
    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }


    /*
     *-------------------------------------------私有方法-------------------------------------------------------
     */
    private void applyQueryState(String s) {
        // Hides all four panels. The clear button shows only while the text is non-empty.
        this.userInfoLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.GONE);
        this.cardList.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.GONE);
        this.clearButton.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        // 删除列表数据
        if(TextFormatUtils.listIsNotEmpty(this.cards) && this.cards.size() > 4) {
            this.cards.clear();
            window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }


    /*
     *-------------------------------------------内部类-------------------------------------------------------
     */
    /**
     * 卡项列表适配器
     */
    public class CardListAdapter extends BaseCompatAdapter<CustomerInfo.CustomerCard, BaseViewHolder> {

        /**
         * Each card is bound into the item_card_list row layout.
         */
        public CardListAdapter() {
            super(R.layout.item_card_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerInfo.CustomerCard item) {
            // 卡类型
            int cardType = item.getType() == null ? 0 : item.getType();
            int status = item.getStatus() == null ? 0 : item.getStatus();
            String prefix = "余额：";
            String content = "";
            // Non-zero types show no prefix. Status 1 shows the used-up label, status 2 the
            // expired label, and any other status leaves the text empty.
            if(cardType != 0) {
                prefix = "";
                if(status == 1) {
                    content = "已用完";
                } else if(status == 2) {
                    content = "已过期";
                }
            } else {
                // Type 0 shows the balance prefix and "¥" followed by the surplus.
                content = MessageFormat.format("¥{0}", item.getSurplus());
            }
            // Type 0, type 1 and every other type each get their own icon. Icon and name drop to
            // half opacity for a non-zero type whose status is not 0, and type 0 always stays
            // opaque.
            helper.setImageResource(R.id.view_02af, cardType == 0 ? R.mipmap.icon_00b2 : cardType == 1 ? R.mipmap.icon_0077 : R.mipmap.icon_008e)
                    .setText(R.id.label_text, item.getName()).setText(R.id.view_0a6c, prefix).setText(R.id.tv_resources, content)
                    .setTextColor(R.id.tv_resources, context.getResources().getColor(cardType == 0 ? R.color.color_name_text_0047 : R.color.order_status_text_002d))
                    .setAlpha(R.id.view_02af, cardType == 0 || (cardType != 0 && status == 0) ? 1f : 0.5f)
                    .setAlpha(R.id.label_text, cardType == 0 ? 1f : status == 0 ? 1f : 0.5f);
        }
    }
}
