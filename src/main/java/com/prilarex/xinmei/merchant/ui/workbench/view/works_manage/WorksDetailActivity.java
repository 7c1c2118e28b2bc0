/*
 * Shows one work, fetched through the presenter by the id extra, and lets the user edit it, delete
 * it, switch its display on or off, or preview its video. initData wires the views and the banner
 * before loadDetail, because getDetailSuccess uses those view fields and refills the shared
 * imageUrls list that both the banner and the image pager read. Each presenter request first shows
 * the progress dialog, and every callback dismisses it. A successful delete broadcasts the refresh
 * action that the list page listens for, and an edit returning RESULT_OK reloads the detail.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.HomeBannerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter.OpusDetailPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.OpusDetailView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作品详情页面
 */
public class WorksDetailActivity extends BaseMvpActivity<HomeBannerBinding, OpusDetailPresenter> implements OpusDetailView {
    private Banner<String, BannerImageAdapter<String>> banner;
    private ImageView coverView;
    private TextView titleView, descView;
    private FlexboxLayout tagLayout;
    /**
     * Last loaded work. It stays null until the first detail answer arrives, which the edit,
     * preview and banner handlers check for.
     */
    private Opus opus;
    private String worksId;
    private BannerImageAdapter<String> bannerAdapter;
    /**
     * Backs the banner and the image pager. It is cleared and refilled in place rather than
     * replaced, and holds image URLs for a picture work or only the cover for a video.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private SwitchButton displaySwitch;

    @Override
    protected OpusDetailPresenter createPresenter() {
        return new OpusDetailPresenter();
    }

    @Override
    public void initData() {
        initToolbar(this, "作品详情");
        worksId = getIntent().getStringExtra("id");
        initViews();
        initBanner();
        loadDetail();
    }

    private void initViews() {
        // The header's right button is reused as the edit button and styled as a small pill with
        // 10 by 5 dp padding.
        TextView rightBtn = viewBinding.includeHeader.editButton;
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("编辑");
        rightBtn.setTextColor(getResources().getColor(R.color.order_status_text_002d));
        rightBtn.setBackgroundResource(R.drawable.right_btn_bg_01e0);
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int pHorizontal = CommonUtils.dip2px(this, 10);
        int pVertical = CommonUtils.dip2px(this, 5);
        rightBtn.setPadding(pHorizontal, pVertical, pHorizontal, pVertical);
        banner = viewBinding.banner;
        coverView = viewBinding.avatar;
        titleView = viewBinding.priceText;
        descView = viewBinding.subtitleText;
        tagLayout = viewBinding.tagLayout;
        displaySwitch = viewBinding.switchButton;
        // All four clickable views are routed to this activity's onClick, which tells them apart
        // by view id.
        displaySwitch.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        viewBinding.titleText.setOnClickListener(this);
        coverView.setOnClickListener(this);
    }

    private void initBanner() {
        // Each banner page loads its URL from imageUrls into the holder's image view.
        bannerAdapter = new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageUtils.setIcons(WorksDetailActivity.this, data, holder.imageView);
            }
        };
        // The lifecycle observer ties the banner to this activity's lifecycle, and a circle
        // indicator marks the current page.
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(
                new CircleIndicator(this));
        banner.setOnBannerListener(this::onBannerClick);
    }

    private void onBannerClick(String imgUrl, int position) {
        // Only picture works (type 0) open the pager. For a video the banner shows just the cover,
        // and playback starts from the cover view instead.
        if (opus!=null&&opus.getOpusType() == 0) {//图片
            openImagePager(position);
        }
    }

    private void openImagePager(int position) {
        // Wraps each URL in the bean the pager expects and sends the list as JSON, together with
        // type 2 and the tapped index so the pager opens on that image.
        List<CustomerHairstylesBean> imgList = new ArrayList<>();
        for (String url : imageUrls) {
            CustomerHairstylesBean image = new CustomerHairstylesBean();
            image.setUrl(url);
            imgList.add(image);
        }
        startActivity(new Intent(this, ImagePagerActivity.class).putExtra("image_index", position)
                .putExtra("list_tag", JSON.toJSONString(imgList)).putExtra("type", 2));
    }

    private void loadDetail() {
        progressDialog.show();
        presenter.getDetail(worksId);
    }

    @Override
    @SuppressLint("InflateParams")
    public void getDetailSuccess(Opus opus) {
        progressDialog.dismiss();
        // Kept so later clicks can send the work to the editor or the player.
        this.opus = opus;
        // Cleared first so that a reload after editing replaces the old images instead of
        // appending to them.
        imageUrls.clear();
        if (opus.getOpusType() == 0) {//图片作品
            // For a picture work the content is a comma-separated URL list, so "a,b,c" gives three
            // banner pages. The cover view stays hidden.
            imageUrls.addAll(Arrays.asList(opus.getOpusContent().split(",")));
            coverView.setVisibility(View.GONE);
        } else {//视频
            // For a video the content is the video path. The banner therefore shows the single
            // cover, and the cover view is shown so it can start playback.
            imageUrls.add(opus.getOpusCover());
            coverView.setVisibility(View.VISIBLE);
        }
        banner.setDatas(imageUrls);
        titleView.setText(opus.getOpusTitle());
        descView.setText(opus.getOpusDesc());
        // Old chips are removed so that a reload does not duplicate them.
        tagLayout.removeAllViews();
        // The empty check comes first because splitting "" yields one empty element, which would
        // draw a blank chip. For example, "x,y" gives two chips.
        String[] tags = opus.getOpusTag().isEmpty() ? new String[0] : opus.getOpusTag().split(",");
        for (String tag : tags) {
            tagLayout.addView(createTagView(tag));
        }
        // An isShow of 1 opens the switch, and any other value leaves it closed.
        displaySwitch.setOpened(opus.getIsShow() == 1);
    }

    /**
     * Builds a rounded grey chip with 8 by 2 dp padding, 14 dp corners and 12 dp text, plus a 10
     * dp top and 5 dp right margin that spaces the chips inside the flexbox.
     */
    private TextView createTagView(String tag) {
        int pHorizontal = CommonUtils.dip2px(this, 8);
        int pVertical = CommonUtils.dip2px(this, 2);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonUtils.dip2px(this, 14));
        drawable.setColor(0xffE9E9E9);
        TextView tagView = new TextView(this);
        tagView.setPadding(pHorizontal, pVertical, pHorizontal, pVertical);
        tagView.setBackground(drawable);
        tagView.setText(tag);
        tagView.setTextColor(0xff666666);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 5), 0);
        tagView.setLayoutParams(params);
        return tagView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity with RESULT_OK triggers a reload. The only one started for a
        // result here is the editor, with request code 100.
        if (resultCode == RESULT_OK) {
            loadDetail();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nav_bar_edit_button:
                // Until the first detail loads there is nothing to edit or play, so the click is
                // ignored.
                if (opus == null) return;
                startActivityForResult(new Intent(this, EditWorksActivity.class).putExtra("data", JSON.toJSONString(opus)),
                        100);
                break;
            case R.id.avatar:
                if (opus == null) return;
                // For a video work the content holds the video path, which the player page starts
                // at once.
                startActivity(new Intent(this, VideoPlayActivity.class).putExtra("path", opus.getOpusContent()));
                break;
            case R.id.switch_button:
                progressDialog.show();
                // The switch's current opened state is sent as 1 or 0. The switch is then set
                // again from the status returned to setDisplaySuccess.
                presenter.setDisplay(worksId, displaySwitch.isOpened() ? 1 : 0);
                break;
            case R.id.title_text:
                // Deletion proceeds only through this dialog's confirm button, which calls
                // confirmDelete.
                new SweetAlertDialog(this).setContentText("确定删除该作品？").setTitleText("操作提示")
                        .setConfirmText(getString(R.string.confirm_006f)).setCancelText(getString(R.string.cancel_005e))
                        .setConfirmClickListener(this::confirmDelete).show();
                break;
            default:
                break;
        }
    }

    private void confirmDelete(SweetAlertDialog sweetAlertDialog) {
        progressDialog.show();
        // The result arrives in deleteSuccess or onFail, and either one dismisses the progress
        // dialog shown above.
        presenter.removeOpus(worksId);
        sweetAlertDialog.dismissWithAnimation();
    }

    @Override
    public void onFail(String message) {
        progressDialog.dismiss();
        // Failures from the detail, display and delete requests all land here. Only the dialog is
        // closed and the message shown, so the screen keeps its previous state.
        ToastUtils.showToast(this, message,2);
    }

    @Override
    public void deleteSuccess() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "删除成功");
        // WorksManageActivity registers for this action, so on receiving it the list reloads from
        // page 1.
        sendBroadcast(new Intent("prilarex.xinmei.refresh.works"));
        finish();
    }

    @Override
    public void setDisplaySuccess(int status) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "设置成功");
        // The switch follows the status the server confirmed rather than the local tap.
        displaySwitch.toggleSwitch(status == 1);
    }
}
