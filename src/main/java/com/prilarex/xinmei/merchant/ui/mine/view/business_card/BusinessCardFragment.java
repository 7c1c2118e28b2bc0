/*
 * Shows one page of the logged-in craftsman's business card, where pageIndex 1 shows an image
 * strip and any other value shows business hours. initData reads the page from the arguments,
 * binds views and fills the header from stored preferences. onLazyLoad shows the loading dialog
 * and asks the presenter for card data for that page. Results arrive through the
 * BusinessCardCallback methods, which fill the views and dismiss the dialog. The share button
 * opens the edit screen, and a RESULT_OK return reloads the page. getCardImage renders the card
 * layout to a bitmap and passes it to a registered CardImageCallback after a delay.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.business_card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.WriterException;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantProfileBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;
import com.prilarex.xinmei.merchant.presenter.mine.QrCodePresenter;
import com.prilarex.xinmei.merchant.ui.mine.adapter.BusinessCardImageAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BusinessCardFragment
        extends BasePresenterFragment<MerchantProfileBinding, QrCodePresenter>
        implements View.OnClickListener, BusinessCardCallback {
    private RelativeLayout cardLayout;
    private TextView shareButton;
    private TextView hairCutPriceText;
    private TextView dyeHairPriceText;
    private TextView skillsText;
    private TextView bizHoursLabel;
    private TextView dateText;
    private TextView bizHours1Text;
    private TextView bizHours2Text;
    private TextView bizHours3Text;
    private RecyclerView imageList;
    private Group bizHoursGroup;
    private BusinessCardImageAdapter imageAdapter;
    private ImageView qrCodeImage;

    /**
     * Optional receiver for getCardImage's bitmap; while it is null the bitmap is dropped.
     */
    private CardImageCallback callback;

    /**
     * Stays 1 when the fragment has no arguments; otherwise initData takes it from the "index"
     * argument written by newInstance.
     */
    private int pageIndex = 1;

    /**
     * Implemented by the host to receive the card snapshot; it is called on the main thread from
     * onCardImageReady, 800 ms after getCardImage.
     */
    public interface CardImageCallback {
        /**
         * 回调卡片图片
         * @param bitmap 卡片图片
         */
        void onImageGet(Bitmap bitmap);
    }

    /**
     * Maps the binding's generic view names to their card roles, so every callback method depends
     * on this running first. It needs pageIndex to be set already, because page 1 starts with the
     * image list shown and the hours group hidden, and other pages start the other way round. The
     * level badge is hidden when no level is stored.
     */
    private void bindViews() {
        cardLayout = binding.nameLayout;
        shareButton = binding.footerText;
        skillsText = binding.leftText;
        hairCutPriceText = binding.priceText;
        dyeHairPriceText = binding.remarkText;
        imageList = binding.listView;
        bizHoursLabel = binding.descText;
        dateText = binding.timeText;
        bizHours1Text = binding.nameText;
        bizHours2Text = binding.subtitleText;
        bizHours3Text = binding.titleText;
        bizHoursGroup = binding.group;
        qrCodeImage = binding.badgeImage;

        binding.rightText.setText(PreferenceUtils.getString("storeName"));
        binding.avatar.setAvatarUrl(PreferenceUtils.getString("smallPic"));
        binding.amountText.setText(PreferenceUtils.getString("nickname"));
        String levelStr = PreferenceUtils.getString("craftsmanLevel");
        binding.statusText.setText(levelStr);
        binding.statusText.setVisibility(TextUtils.isEmpty(levelStr) ? View.GONE : View.VISIBLE);

        imageList.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        bizHoursGroup.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);

        shareButton.setOnClickListener(this);
    }

    /**
     * Only page 1 calls this, so imageAdapter stays null on other pages. The page-1 branch of
     * getBusinessCardInfo is the only code that uses it. Items are laid out in a row, and the
     * overridden layout manager stops the user from scrolling it.
     */
    private void initImageList() {
        imageAdapter = new BusinessCardImageAdapter(false, null);
        imageList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        imageList.setAdapter(imageAdapter);
    }

    /**
     * The "index" key must match the one initData reads; a missing key falls back to page 1.
     */
    public static BusinessCardFragment newInstance(int pageIndex) {
        BusinessCardFragment fragment = new BusinessCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also used by onActivityResult to reload after an edit, so each call shows the dialog again
     * and sends a new request.
     */
    @Override
    protected void onLazyLoad() {
        loadingDialog.setDialogText(getString(R.string.info_loading));
        loadingDialog.show();
        presenter.getBusinessCardInfo(pageIndex);
    }

    @Override
    public void onClick(View view) {
        // Ignores taps that come too soon after a previous one, so two edit screens are not
        // opened.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.profileFooterText) {
            Intent intent = new Intent(activity, BusinessCardEditActivity.class);
            // Passes the same page number so the edit screen works on this page; onActivityResult
            // ignores the request code 0.
            intent.putExtra("index", pageIndex);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled edit, leaves the current card as
        // shown.
        if (resultCode == Activity.RESULT_OK) {
            onLazyLoad();
        }
    }

    /**
     * Dismisses the dialog before the toast, so a failed request never leaves the loading dialog
     * on screen.
     */
    @Override
    public void fail(String message) {
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, message, 2);
    }

    @Override
    public void getBusinessCardInfo(StoreModel data) {
        // The specialty is drawn after a gray "擅长：" label, and that label also becomes part of
        // what getSkills returns.
        skillsText.setText(Html.fromHtml(String.format("<font color=\"#999999\">擅长：</font>%s", data.getSpecialty())));

        Float haircutPrice = data.getHairCutPrice();
        // A price is shown only when it is above zero: for example 0.0 hides the view, while 38.5
        // shows "¥" followed by CommonUtils.getFloatValue's text for it.
        if (haircutPrice > 0) {
            hairCutPriceText.setVisibility(View.VISIBLE);
            hairCutPriceText.setText(String.format("¥%s", CommonUtils.getFloatValue(haircutPrice)));
        } else {
            hairCutPriceText.setVisibility(View.GONE);
        }

        Float dyeHairPrice = data.getDyeHairPrice();
        if (dyeHairPrice > 0) {
            dyeHairPriceText.setVisibility(View.VISIBLE);
            dyeHairPriceText.setText(String.format("¥%s", CommonUtils.getFloatValue(dyeHairPrice)));
        } else {
            dyeHairPriceText.setVisibility(View.GONE);
        }

        if (pageIndex == 1) {
            // With no stored images, the id decides the outcome: an empty id fills the list with
            // placeholder drawables, while a record that has an id but no images hides the list.
            if (data.getImageUrls().isEmpty()) {
                if (TextUtils.isEmpty(data.getId())) {
                    imageList.setVisibility(View.VISIBLE);
                    // Replaces the adapter's current list contents. It adds four
                    // drawables, with the first one repeated at the end.
                    List<Object> images = imageAdapter.getData();
                    images.clear();
                    images.add(R.drawable.business_card_bg_1);
                    images.add(R.drawable.business_card_bg_2);
                    images.add(R.drawable.business_card_bg_3);
                    images.add(R.drawable.business_card_bg_1);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    imageList.setVisibility(View.GONE);
                }
            } else {
                imageList.setVisibility(View.VISIBLE);
                // Server image URLs replace the adapter's contents in one call.
                imageAdapter.setNewData(data.getImageUrls());
            }
        } else {
            boolean hasBizHours = false;
            JSONArray bizHourArray = data.getAvailableBizHours();
            // Hours are used only when there are exactly three slots, and slot i maps to the i-th
            // hours text view. With any other count hasBizHours stays false and the whole group is
            // hidden.
            if (bizHourArray.size() == 3) {
                for (int i = 0; i < bizHourArray.size(); i++) {
                    JSONObject item = (JSONObject) bizHourArray.get(i);
                    String start = item.getString("start");
                    String end = item.getString("end");
                    // start & end 不能为空
                    if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                        if (i == 0) {
                            bizHours1Text.setVisibility(View.GONE);
                        } else if (i == 1) {
                            bizHours2Text.setVisibility(View.GONE);
                        } else {
                            bizHours3Text.setVisibility(View.GONE);
                        }
                        continue;
                    }
                    hasBizHours = true;
                    if (i == 0) {
                        bizHours1Text.setText(String.format("%s-%s", start, end));
                        bizHours1Text.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        bizHours2Text.setText(String.format("%s-%s", start, end));
                        bizHours2Text.setVisibility(View.VISIBLE);
                    } else {
                        bizHours3Text.setText(String.format("%s-%s", start, end));
                        bizHours3Text.setVisibility(View.VISIBLE);
                    }
                }
            }
            // One valid slot is enough to show the group and label. The date in brackets is
            // today's date, not a value from the server.
            if (hasBizHours) {
                bizHoursGroup.setVisibility(View.VISIBLE);
                bizHoursLabel.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
                // 显示当前日期
                dateText.setText(String.format("(%s)", DateTimeUtils.getCurrentTime("yyyy年MM月dd日")));
            } else {
                bizHoursGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 生成图片
     */
    public void getCardImage() {
        // The dialog stays up until onCardImageReady dismisses it 800 ms later.
        loadingDialog.setDialogText("正在生成...");
        loadingDialog.show();
        // INVISIBLE rather than GONE keeps the button's space, so the card does not reflow while
        // the button is left out of the snapshot; it is shown again straight after.
        shareButton.setVisibility(View.INVISIBLE);
        // Width is the card's current laid-out width, so this must be called after layout. Height
        // is fixed at 559 dp converted to pixels.
        Bitmap bitmap = ImageUtils.getViewBitmap(cardLayout,
                cardLayout.getWidth(), AutoSizeUtils.dp2px(activity, 559));
        shareButton.setVisibility(View.VISIBLE);
        cardLayout.postDelayed(() -> onCardImageReady(bitmap), 800L);
    }

    /**
     * Does nothing, leaving the dialog showing, when the card views were never bound.
     */
    private void onCardImageReady(Bitmap bitmap) {
        if (cardLayout == null) {
            return;
        }
        if (callback != null) {
            callback.onImageGet(bitmap);
        }
        loadingDialog.dismiss();
    }

    /**
     * Lets the presenter end the loading state without showing any message.
     */
    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }

    @Override
    public QrCodePresenter initPresener() {
        return new QrCodePresenter();
    }

    public void setCardImageCallback(CardImageCallback callback) {
        this.callback = callback;
    }

    /**
     * 显示二维码
     * @param content content
     */
    @Override
    public void getQrCode(String content) {
        // Empty content is ignored, so any QR image already shown stays in place.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Drawn in common_color_6 with a size argument of 200. If encoding fails, the stack
            // trace is printed and the image view is left unchanged.
            Bitmap bitmap = QrCodeUtils.createQRCode(content, activity.getResources().getColor(R.color.common_color_6), 200);
            qrCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the displayed text, including the "擅长：" label prefix.
     */
    public String getSkills() {
        return skillsText.getText().toString();
    }

    @Override
    protected void initData() {
        // pageIndex has to be read before bindViews, because bindViews uses it to set the initial
        // visibility.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("index", 1);
        }
        bindViews();
        if (pageIndex == 1) {
            initImageList();
        }
    }
}
