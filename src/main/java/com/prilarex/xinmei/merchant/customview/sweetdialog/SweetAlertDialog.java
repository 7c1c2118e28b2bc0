/*
 * A modal alert dialog that shows a title, content text, an icon panel chosen by an integer alert
 * type, card or receipt detail rows, feedback and clock text, and confirm and cancel buttons.
 * Setters store values in fields and push them to views only once onCreate has bound the views;
 * onCreate then replays the stored texts and applies the type without animation. onStart plays the
 * enter animation and the type animation. Both cancel and dismissWithAnimation run an exit
 * animation whose end hides the root view and then posts the real Dialog cancel or dismiss, chosen
 * by the cancelRequested flag.
 */
package com.prilarex.xinmei.merchant.customview.sweetdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;

public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    private View rootView;
    private ImageView customImageView;
    private LinearLayout container;
    private TextView titleView;
    private TextView dateView;
    private TextView contentTextView;
    private TextView punchView;
    private TextView confirmButton;
    private TextView cancelButton;
    private FrameLayout warningLayout;
    private ImageView warningIcon;
    private FrameLayout successLayout;
    private View leftMaskView;
    private SuccessTickView successTickView;
    private View rightMaskView;
    private FrameLayout errorLayout;
    private RelativeLayout cardInfoLayout;
    /**
     * Detail rows filled by showCardInfo and the two showReceiptInfo overloads; they stay in the
     * layout's default state until one of those runs.
     */
    private TextView cardInfoFirst, cardInfoSecond, cardInfoThird, cardInfoFourth, cardInfoFifth, cardInfoSixth, cardInfoSeventh;
    private RelativeLayout feedbackLayout;
    private TextView feedbackText;
    private String titleText;
    private String contentText;
    /**
     * The three shown flags record the last value passed to the matching show method, not what the
     * views currently show.
     */
    private boolean contentTextShown;
    private String confirmText;
    private String cancelText;
    private boolean confirmButtonShown;
    private boolean cancelButtonShown;
    private Drawable customImage;
    private DialogClickListener confirmListener;
    private DialogClickListener cancelListener;
    private View tvLintView;
    /**
     * Read by applyAlertType: 1 shows the warning panel, 2 the success panel, 3 the error panel, 4
     * the custom image, and 5 hides the confirm button; any other value, including the default 0,
     * shows no icon panel.
     */
    private int alertType;
    private AnimationSet rootEnterAnim, rootExitAnim;
    private Animation fadeOutAnim, warningInAnim, rightMaskAnim;
    private AnimationSet warningIconAnim, successAnimSet;
    /**
     * Index 0 is read as the screen width in show() to size the container.
     */
    private int[] screenSize;
    /**
     * Set by startDismiss and read when the exit animation ends, to choose between the framework's
     * cancel and dismiss.
     */
    private boolean cancelRequested;
    /**
     * Uses type 0, which matches no case in applyAlertType, so no icon panel appears.
     */
    public SweetAlertDialog(Context context) {
        this(context, 0);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.style.dialog_no_title);
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        this.screenSize = CommonUtils.getWidthAndHeight((Activity) context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.alertType = alertType;
        // Each animation is loaded once here and reused on every show and every type change.
        warningInAnim = AnimationLoader.loadAnimation(getContext(), R.anim.anim_alert_dialog_warning_in);
        // The resource's root must be a set for these casts; applyAlertType reads the first two
        // children of successAnimSet by index.
        warningIconAnim = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.anim_alert_dialog_warning_icon);
        rightMaskAnim = AnimationLoader.loadAnimation(getContext(), R.anim.anim_alert_dialog_success_mask);
        successAnimSet = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.anim_alert_dialog_success);
        rootEnterAnim = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.anim_alert_dialog_enter);
        rootExitAnim = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.anim_alert_dialog_exit);
        rootExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Keeps the root hidden once the exit animation ends, until the window is actually
                // removed.
                rootView.setVisibility(View.GONE);
                // Posting runs the dismiss after this animation callback has returned, instead of
                // tearing down the window during the view's animation pass.
                rootView.post(() -> finishDismiss());
            }

            private void finishDismiss() {
                if (cancelRequested) {
                    // Goes straight to Dialog.cancel; calling this class's cancel here would start
                    // the exit animation again.
                    SweetAlertDialog.super.cancel();
                } else {
                    SweetAlertDialog.super.dismiss();
                }
            }
        });
        // Fades the whole window rather than one view, by setting window alpha to one minus
        // progress: at half time alpha is 0.5, at the end 0. It is started on the confirm button
        // only so that it gets run.
        fadeOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams windowParam = getWindow().getAttributes();
                windowParam.alpha = 1.f - interpolatedTime;
                getWindow().setAttributes(windowParam);
            }
        };
        fadeOutAnim.setDuration(120);
    }

    /**
     * With forceInit true, as called from onCreate, the views are fresh, so no reset is needed and
     * onStart will animate. With false, as called from changeAlertType, the previous type's
     * changes are undone first and the new type animates at once. Before onCreate rootView is
     * null, so only the field is stored and onCreate applies it later.
     */
    private void applyAlertType(int alertType, boolean forceInit) {
        this.alertType = alertType;
        if (rootView != null) {
            if (!forceInit) {
                resetViews();
            }
            switch (this.alertType) {
                case 1:
                    warningLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    successLayout.setVisibility(View.VISIBLE);
                    // The success set's first two children run on the two mask views;
                    // startTypeAnimation then adds rightMaskAnim to the right mask and the tick
                    // animation.
                    leftMaskView.startAnimation(successAnimSet.getAnimations().get(0));
                    rightMaskView.startAnimation(successAnimSet.getAnimations().get(1));
                    break;
                case 3:
                    confirmButton.setBackgroundResource(R.drawable.custom_dialog_confirm_button);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // Re-applies whatever image was set earlier; with none stored nothing becomes
                    // visible.
                    setCustomImage(customImage);
                    break;
                case 5:
                    //进度dialog隐藏确认按钮
                    confirmButton.setVisibility(View.GONE);
                    break;
            }
            if (!forceInit) {
                startTypeAnimation();
            }
        }
    }

    /**
     * Only valid after onCreate has bound confirmButton and rootView. The flag must be stored
     * before the exit animation starts because its end listener reads it.
     */
    private void startDismiss(boolean cancelRequested) {
        this.cancelRequested = cancelRequested;
        confirmButton.startAnimation(fadeOutAnim);
        rootView.startAnimation(rootExitAnim);
    }

    /**
     * Only the warning and success types have entry animations; every other type shows statically.
     */
    private void startTypeAnimation() {
        if (this.alertType == 1) {
            warningLayout.startAnimation(warningInAnim);
            warningIcon.startAnimation(warningIconAnim);
        } else if (this.alertType == 2) {
            successTickView.startTickAnim();
            rightMaskView.startAnimation(rightMaskAnim);
        }
    }

    /**
     * Undoes everything any type may have changed: hides all icon panels, restores the confirm
     * button's visibility (hidden by type 5) and background, and stops running animations. Card,
     * feedback and text views are left as they are.
     */
    private void resetViews() {
        customImageView.setVisibility(View.GONE);
        warningLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setBackgroundResource(R.drawable.custom_dialog_confirm_button);
        warningLayout.clearAnimation();
        warningIcon.clearAnimation();
        successTickView.clearAnimation();
        leftMaskView.clearAnimation();
        rightMaskView.clearAnimation();
    }

    /**
     * Back presses and touches outside, both enabled in the constructor, reach the dialog's
     * cancel, so they also get the exit animation; the framework cancel runs later from the
     * animation listener.
     */
    @Override
    public void cancel() {
        startDismiss(true);
    }

    /**
     * Can be called while the dialog is showing to switch panels with animation; before the dialog
     * is created it only records the type.
     */
    public void changeAlertType(int alertType) {
        applyAlertType(alertType, false);

    }

    public void dismissWithAnimation() {
        startDismiss(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the later calls on these views
        // throw.
        setContentView(R.layout.dialog_alert);
        // The standard content frame is used as the root so the enter and exit animations move the
        // whole dialog body.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        container = findViewById(R.id.container);
        titleView = findViewById(R.id.title_text);
        dateView = findViewById(R.id.dialog_now_date);
        contentTextView = findViewById(R.id.content_text);
        punchView = findViewById(R.id.punch_text);
        warningLayout = findViewById(R.id.warning_layout);
        warningIcon = warningLayout.findViewById(R.id.warning_icon);
        successLayout = findViewById(R.id.success_frame);
        successTickView = successLayout.findViewById(R.id.success_tick_view);
        leftMaskView = successLayout.findViewById(R.id.left_mask_view);
        rightMaskView = successLayout.findViewById(R.id.right_mask_view);
        customImageView = findViewById(R.id.custom_image);
        errorLayout = findViewById(R.id.error_frame);
        confirmButton = findViewById(R.id.confirm_button);
        cancelButton = findViewById(R.id.cancel_button);
        cardInfoLayout = findViewById(R.id.card_layout);
        cardInfoFirst = findViewById(R.id.card_status);
        cardInfoSecond = findViewById(R.id.card_number);
        cardInfoThird = findViewById(R.id.card_type_title);
        cardInfoFourth = findViewById(R.id.card_huiyuan_type);
        cardInfoFifth = findViewById(R.id.card_name);
        cardInfoSixth = findViewById(R.id.card_money_title);
        cardInfoSeventh = findViewById(R.id.card_money);
        feedbackLayout = findViewById(R.id.feedback_layout);
        feedbackText = findViewById(R.id.feedback_text);
        tvLintView = findViewById(R.id.tv_lint_view);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Replays values set before show so they reach the new views; a null content, cancel or
        // confirm text leaves its view as the layout defines it, while a null or empty title hides
        // the title.
        setTitleText(titleText);
        setContentText(contentText);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        applyAlertType(alertType, true);
    }

    @Override
    protected void onStart() {
        // Runs on every show, so the enter and type animations replay each time the dialog appears
        // again.
        rootView.startAnimation(rootEnterAnim);
        startTypeAnimation();
    }

    @Override
    public void onClick(View v) {
        // Drops a click that CommonUtils reports as coming too soon after a previous one.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.cancel_button) {
            // A registered listener takes over completely; the dialog closes only if the listener
            // closes it, since the default dismiss runs only when no listener is set.
            if (cancelListener != null) {
                cancelListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    public SweetAlertDialog setCancelClickListener(DialogClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * After onCreate, a non-null text also makes the cancel button visible; null neither hides it
     * nor clears its text.
     */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        if (cancelButton != null && cancelText != null) {
            showCancelButton(true);
            cancelButton.setText(cancelText);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(DialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    /**
     * Not stored in a field, so a call before onCreate is lost; after it, the content view is also
     * made visible.
     */
    public SweetAlertDialog setContentGravity(int gravity) {
        if (contentTextView != null) {
            showContentText(true);
            contentTextView.setGravity(gravity);
        }
        return this;
    }

    /**
     * 描述：设置内容
     *
     * @param text：
     */
    public SweetAlertDialog setContentText(String text) {
        // Null keeps the previous text and visibility; non-null text also makes the content view
        // visible.
        contentText = text;
        if (contentTextView != null && contentText != null) {
            showContentText(true);
            contentTextView.setText(contentText);
        }
        return this;
    }

    public SweetAlertDialog setCustomImage(Drawable drawable) {
        customImage = drawable;
        if (customImageView != null && customImage != null) {
            customImageView.setVisibility(View.VISIBLE);
            customImageView.setImageDrawable(customImage);
        }
        return this;
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        return setCustomImage(getContext().getResources().getDrawable(resourceId));
    }

    /**
     * Passing true makes the view visible and false hides it; like other unstored settings, it has
     * no effect before onCreate.
     */
    public SweetAlertDialog setTVLint(boolean isGone) {
        if (tvLintView != null) {
            tvLintView.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            // Null and empty text both hide the title rather than showing an empty line.
            if (TextUtils.isEmpty(text)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText);
            }
        }
        return this;
    }

    @Override
    public void show() {
        // Sizing comes after super.show because the first show runs onCreate, which binds
        // container. Width is the screen width minus 50 dp: on a 1080 px wide screen at density 3
        // that is 1080 - 150 = 930 px. Height -1 is MATCH_PARENT, and the cast requires
        // container's parent to be a FrameLayout.
        super.show();
        if (null != screenSize) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
            params.width = screenSize[0] - CommonUtils.dip2px(getContext(), 50.0f);
            params.height = -1;
            container.setLayoutParams(params);
        }
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        cancelButtonShown = isShow;
        if (cancelButton != null) {
            cancelButton.setVisibility(cancelButtonShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The third argument goes to cardInfoFourth, which is also made visible, and the fourth goes
     * to cardInfoThird. With a non-empty seventh, sixth fills the sixth row and seventh the last
     * row; otherwise sixth is written to the last row and the sixth row keeps its layout
     * visibility. Before onCreate nothing happens.
     */
    public SweetAlertDialog showCardInfo(Spanned first, Spanned second, Spanned third, Spanned fourth, Spanned fifth, Spanned sixth, String seventh) {
        if (cardInfoLayout != null) {
            cardInfoLayout.setVisibility(View.VISIBLE);
            cardInfoFirst.setText(first);
            cardInfoSecond.setText(second);
            cardInfoFourth.setVisibility(View.VISIBLE);
            cardInfoFourth.setText(third);
            cardInfoThird.setText(fourth);
            cardInfoFifth.setText(fifth);
            if (!TextUtils.isEmpty(seventh)) {
                cardInfoSixth.setVisibility(View.VISIBLE);
                cardInfoSixth.setText(sixth);
                cardInfoSeventh.setText(seventh);
            } else {
                cardInfoSeventh.setText(sixth);
            }
        }
        return this;
    }

    /**
     * Fills five rows with plain strings; the fourth and sixth rows are left untouched.
     */
    public SweetAlertDialog showReceiptInfo(String business, String totalNum, String amount, String cardNum, String payType) {
        if (cardInfoLayout != null) {
            cardInfoLayout.setVisibility(View.VISIBLE);
            cardInfoFirst.setText(business);
            cardInfoSecond.setText(totalNum);
            cardInfoThird.setText(amount);
            cardInfoFifth.setText(cardNum);
            cardInfoSeventh.setText(payType);
        }
        return this;
    }

    /**
     * As in showCardInfo, a non-empty payType shows the sixth row for the balance and puts payType
     * last; otherwise the balance moves into the last row.
     */
    public SweetAlertDialog showReceiptInfo(Spanned business, Spanned totalNum, Spanned amount, Spanned cardNum, Spanned balanceSpanned, String payType) {
        if (cardInfoLayout != null) {
            cardInfoLayout.setVisibility(View.VISIBLE);
            cardInfoFirst.setText(business);
            cardInfoSecond.setText(totalNum);
            cardInfoThird.setText(amount);
            cardInfoFifth.setText(cardNum);
            if (!TextUtils.isEmpty(payType)) {
                cardInfoSixth.setVisibility(View.VISIBLE);
                cardInfoSixth.setText(balanceSpanned);
                cardInfoSeventh.setText(payType);
            } else {
                cardInfoSeventh.setText(balanceSpanned);
            }
        }
        return this;
    }

    public SweetAlertDialog showConfirmButton(boolean isShow) {
        this.confirmButtonShown = isShow;
        if (confirmButton != null) {
            confirmButton.setVisibility(confirmButtonShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog showContentText(boolean isShow) {
        this.contentTextShown = isShow;
        if (contentTextView != null) {
            contentTextView.setVisibility(contentTextShown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The text is parsed as HTML before display; it is not stored, so a call before onCreate does
     * nothing.
     */
    public void showFeedbackInfo(String feedback) {
        if (feedbackLayout != null) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackText.setText(Html.fromHtml(feedback));
        }
    }

    /**
     * Writes the current time as HH:mm:ss once, at call time; the shown time is not updated
     * afterwards.
     */
    public void showNowDate(boolean isShow) {
        if (dateView == null) {
            return;
        }
        dateView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (dateView.getVisibility() == View.VISIBLE) {
            dateView.setText(DateTimeUtils.getCurrentTime("HH:mm:ss"));
        }
    }

    public SweetAlertDialog showPunchText(String text) {
        if (punchView != null) {
            punchView.setVisibility(View.VISIBLE);
            punchView.setText(text);
        }
        return this;
    }

    /**
     * Returns the last type set, even if the views were never built.
     */
    public int getAlerType() {
        return alertType;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getContentText() {
        return contentText;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Null until onCreate has run.
     */
    public TextView getmConfirmButton() {
        return confirmButton;
    }

    /**
     * Reflects the last showCancelButton call, which setCancelText makes only after onCreate, so
     * before that it can disagree with the layout.
     */
    public boolean isShowCancelButton() {
        return cancelButtonShown;
    }

    public boolean isShowConfirmButton() {
        return confirmButtonShown;
    }

    public boolean isShowContentText() {
        return contentTextShown;
    }

    /**
     * Receives the dialog itself so a handler can change its type, update it or dismiss it.
     */
    public static interface DialogClickListener {
        public void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
