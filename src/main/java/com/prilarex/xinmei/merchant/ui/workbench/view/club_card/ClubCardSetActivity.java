/*
 * Shows the current store's member cards in a pull-to-refresh list and lets an admin add, edit,
 * list, delist or delete them. initData reads the status filter and the store from preferences,
 * builds the views and adapter, loads the list and registers a receiver for the reload action.
 * Each status change through changeStatus ends by broadcasting that action, so the list is
 * refreshed by the receiver reloading it rather than by editing rows in place. Editing first
 * fetches the card detail and hands it as JSON to CreateClubCardActivity, while creating passes
 * only the store. After each successful load, updateFooter chooses between an in-list footer link
 * and the fixed add area.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter.ClubCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog.ClubCardEffectDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubCardSetActivity extends BaseActivity<RefreshListBinding> {
  SwipeRefreshLayout refreshLayout;
  RecyclerView recyclerView;
  LinearLayout emptyLayout;
  RelativeLayout addLayout;
  TextView addButton;
  RelativeLayout bottomLayout;
  TextView addText;

  ImageView emptyIcon;
  TextView emptyText;
  private ClubCardAdapter adapter;
  /**
   * Status filter sent with the list request: 1 (the default) for the normal list, 0 for the
   * screen the footer link opens, which also switches the title and the empty-list text.
   */
  private int cardStatus;
  private String storeId, storeName;
  private MerchantApi api;
  /**
   * Last list from the server; row click positions index straight into it, so it has to match what
   * the adapter shows.
   */
  private List<MemberCardItem> cards;
  /**
   * Gates the add area and the footer; it is set only when the preference flag is on and the
   * status is 1, so the status 0 screen never shows them.
   */
  private boolean adminLogin;

  @Override
  public void initData() {
    super.initData();
    cardStatus = getIntent().getIntExtra("status", 1);
    adminLogin=PreferenceUtils.getBoolean("isAdiminLogin")&&cardStatus==1;
    // The title depends on cardStatus, so the status must be read before this call.
    super.initToolbar(this, getString(cardStatus == 0 ? R.string.has_club_card : R.string.title_club_card));
    initViews();
    //上或添加按钮展示
    updateAddArea();
    api = new MerchantApi(ApiUrls.apiHost);
    ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.default_store_photo, emptyIcon);
    storeId = PreferenceUtils.getString("storeId");
    storeName = PreferenceUtils.getString("storeName");
    // Without a store id the user is told and the screen closes after AppConfig.delayMillis.
    if(TextUtils.isEmpty(storeId)){
      ToastUtils.showToast(this,getString(R.string.no_set_store),3);
      new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }
    initRecyclerView();
    // Dismissed by either callback of loadCards.
    progressDialog.show();
    loadCards(storeId,storeName);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("prilarex.xinmei.reload.refresh.clubcard");
    // Paired with unregisterReceiver in onDestroy; this receiver is what turns status-change
    // broadcasts into list reloads.
    registerReceiver(reloadReceiver, intentFilter);
  }

  private void initViews() {
    refreshLayout = binding.refreshLayout;
    recyclerView = binding.recyclerView;
    // Bottom padding with clipToPadding off lets the last card scroll 15dp clear of the edge.
    recyclerView.setPadding(0,0,0,CommonUtils.dip2px(this,15.0F));
    recyclerView.setClipToPadding(false);
    // Anchoring the refresh layout above add_area keeps the list from running under the fixed add
    // area.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
    layoutParams.addRule(RelativeLayout.ABOVE, R.id.add_area);
    refreshLayout.setLayoutParams(layoutParams);
    addButton = binding.addArea.addClubCard;
    addLayout = binding.addArea.rlAddArea;
    bottomLayout = binding.bottomArea.rlBottom;
    addText = binding.bottomArea.tvBottomAdd;
    emptyLayout = binding.emptyView.llEmpty;
    emptyIcon = binding.emptyView.ivEmpty;
    emptyText = binding.emptyView.tvEmpty;

    addText.setOnClickListener(this);
    addButton.setOnClickListener(this);
    // A pull reloads without the progress dialog; the spinner is stopped in both load callbacks.
    refreshLayout.setOnRefreshListener(this::reload);
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
    adapter = new ClubCardAdapter(R.layout.item_club_card,this,0);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this::onChildClick);
  }

  private void updateAddArea(){
    // The bottom layout starts hidden and is shown only for adminLogin; addLayout is only shown
    // here, and updateFooter may hide it again.
    bottomLayout.setVisibility(View.GONE);
    addText.setText(getString(R.string.add_member_card_info1));
    if(adminLogin){
      bottomLayout.setVisibility(View.VISIBLE);
      addLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Drops a second tap that lands too soon after the first, so one tap opens one dialog or
    // screen.
    if (CommonUtils.isButtonFastDoubleClick()) return;
    //添加卡类型，必须有门店
    if (v.getId() == R.id.add_club_card) {
      ClubCardEffectDialog clubCardEffectDialog = new ClubCardEffectDialog(this, 99);
      clubCardEffectDialog.setOnConfimClickListener(this::goCreateCard);
      clubCardEffectDialog.show();
    }else if(v.getId() == R.id.ll_view_all ){
      // Opens a second copy of this screen with status 0; it registers its own receiver, so it
      // also reloads on status changes.
      startActivity(new Intent(this, ClubCardSetActivity.class).putExtra("status", 0));
    }
  }

  private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Both the initial load and this reload show the progress dialog, unlike a pull-to-refresh.
      if ("prilarex.xinmei.reload.refresh.clubcard".equals(intent.getAction())) {
        progressDialog.show();
        loadCards(storeId,storeName);
      }
    }
  };

  /**
   * 重新加载
   */
  private void reload() {
    //reload
    loadCards(storeId,storeName);
  }

  private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
    int viewId = view.getId();
    int status = cards.get(position).getStatus();
    if (viewId == R.id.tv_state) {//上下架
      // A listed card (status 1) is delisted to 0 only after confirmation; any other status is
      // listed at once with 1.
      if (status == 1) {//上架时下架提示
        showConfirmDialog(position,0, null,getString(R.string.unline_card));
      } else {//直接上架
        changeStatus(position,1);
      }
    } else if (viewId == R.id.edit_card) {//编辑
      loadCardDetail(cards.get(position).getId());
    } else if (viewId == R.id.btn_del) {//删除
      //删除确认
      showConfirmDialog(position,-1, getString(R.string.delete_notice),getString(R.string.delete_card));
    } else if (viewId == R.id.item_layout) {//展开或收起赠卡信息
      // Expanding works only when there is give-card text and the arrow is visible: one line goes
      // to unlimited lines with the arrow up, and otherwise back to one ellipsized line with the
      // arrow down.
      if (!TextUtils.isEmpty(cards.get(position).getGiveCardInfo())) {
        TextView giveInfoText = view.findViewById(R.id.tv_give_card_info);
        ImageView arrowIcon = view.findViewById(R.id.iv_give_card_arrow);
        if (arrowIcon.getVisibility() == View.VISIBLE) {
          if (giveInfoText.getMaxLines() == 1) {
            giveInfoText.setMaxLines(Integer.MAX_VALUE);
            arrowIcon.setImageResource(R.mipmap.icon_arrow_up);
          } else {
            giveInfoText.setMaxLines(1);
            giveInfoText.setEllipsize(TextUtils.TruncateAt.END);
            arrowIcon.setImageResource(R.mipmap.icon_arrow_down);
          }
        }
      }
    } else if (viewId == R.id.more_menu) {
      showItemMenu(view,position);
    }
  }

  private void showItemMenu(View view,int position) {
    List<String> menuDatas = new ArrayList<>();
    // Menu labels come from a string array resource and are matched by text in onMenuItemSelected.
    String[] optionArr = getResources().getStringArray(R.array.membmer_item_menus);
    Collections.addAll(menuDatas, optionArr);
    OptionPopupWindow menuPopupWindow = new OptionPopupWindow(this, menuDatas);
    menuPopupWindow.setItemClickListener((pos, content)-> onMenuItemSelected(position,menuPopupWindow,pos,content));
    // Offsets the popup by a third of the screen width and 35dp.
    menuPopupWindow.setOff(CommonUtils.getWidthAndHeight(this)[0]/3, CommonUtils.dip2px(this, 35.0F));
    menuPopupWindow.show(3, view);
  }

  private void onMenuItemSelected(int position,OptionPopupWindow menuPopupWindow,int pos,String content){
    // Selection is matched on the label text; any other label just closes the menu.
    switch (content){
      case "编辑":
        MemberCardItem memberCardItem = cards.get(position);
        loadCardDetail(memberCardItem.getId());
        break;
      case "删除":
        //删除确认
        showConfirmDialog(position,-1, getString(R.string.delete_notice),getString(R.string.delete_card));
        break;
      default:break;
    }
    menuPopupWindow.dismiss();
  }

  /**
   * @param dialog 对话框
   */
  private void goCreateCard(ClubCardEffectDialog dialog) {
    dialog.dismissWithAnimation();
    // Creating needs a store name; with none, the user is asked to choose a store and nothing
    // opens.
    if (TextUtils.isEmpty(storeName)) {
      ToastUtils.showToast(this, "请选择门店", 3);
    } else {
      Intent clubCardIntent = new Intent(this, CreateClubCardActivity.class);
      // Flag 0 makes CreateClubCardActivity create; loadCardDetail sends 1 for edit.
      clubCardIntent.putExtra("flag", 0);  //创建
      clubCardIntent.putExtra("storeId", storeId);
      clubCardIntent.putExtra("storeName", storeName);
      startActivity(clubCardIntent);
    }
  }

  /**
   * @param position 下标
   * @param status 状态
   * @param dialog SweetAlertDialog
   */
  private void onDeleteConfirmed(int position,int status, SweetAlertDialog dialog) {
    dialog.dismissWithAnimation();
    // Used for both delete (-1) and delist (0); the status is passed through unchanged.
    changeStatus(position,status);
  }

  private void loadCards(final String storeId,final String storeName){
    Map<String, Object> map = new HashMap<>();
    map.put("status", cardStatus);
    map.put("storeId", storeId);
    map.put("appId", "YOUR_WECHAT_APP_ID");
    // The server filters by cardStatus and storeId; both callbacks stop the spinner and dismiss
    // the dialog, returning early if the activity is going away so no dead views are touched.
    api.storeCardList(map, new HttpResultObserver<BaseModel<List<MemberCardItem>>>() {
      @Override
      protected void onFailure(String msg) {
        if( isDestroyed() || isFinishing()){
          return;
        }
        refreshLayout.setRefreshing(false);
        progressDialog.dismiss();
        ToastUtils.showToast(ClubCardSetActivity.this, msg, 2);
      }

      @Override
      protected void onSuccess(BaseModel<List<MemberCardItem>> response) {
        if( isDestroyed() || isFinishing()){
          return;
        }
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        progressDialog.dismiss();
        ClubCardSetActivity.this.storeId=storeId;
        ClubCardSetActivity.this.storeName=storeName;
        // A null or empty result goes to the empty view, which clears the adapter so rows from an
        // earlier load do not remain.
        cards=response.getResult();
        if(TextFormatUtils.listIsNotEmpty(cards)){
          ClubCardSetActivity.this.adapter.setNewData(cards);
        }else{
          showEmpty(getString(cardStatus == 0 ? R.string.no_delete_data : R.string.club_card_is_empty));
        }
        // Called on every successful load, empty or not, since the footer and add area depend on
        // how many rows fit.
        updateFooter();
      }
    });
  }

  private void loadCardDetail(final String id){
    progressDialog.show();
    Map<String, Object> map = new HashMap<>();
    map.put("id", id);
    map.put("appId", "YOUR_WECHAT_APP_ID");
    api.memberCardDetail(map, new HttpResultObserver<BaseModel<MemberCardItem>>() {
      @Override
      protected void onFailure(String msg) {
        if( isDestroyed() || isFinishing()){
          return;
        }
        progressDialog.dismiss();
        ToastUtils.showToast(ClubCardSetActivity.this, msg, 2);
      }

      @Override
      protected void onSuccess(BaseModel<MemberCardItem> response) {
        if( isDestroyed() || isFinishing()){
          return;
        }
        progressDialog.dismiss();
        Intent clubCardIntent = new Intent(ClubCardSetActivity.this, CreateClubCardActivity.class);
        clubCardIntent.putExtra("flag", 1);  //编辑
        clubCardIntent.putExtra("storeId", ClubCardSetActivity.this.storeId);
        clubCardIntent.putExtra("storeName", ClubCardSetActivity.this.storeName);
        // The full detail travels as a fastjson string in the datas extra rather than as the list
        // row.
        clubCardIntent.putExtra("datas", JSON.toJSON(response.getResult()).toString());
        startActivity(clubCardIntent);
      }
    });
  }

  private void showEmpty(String emptyTip){
    // Setting null data empties the list before the empty layout is shown.
    adapter.setNewData(null);
    emptyLayout.setVisibility(View.VISIBLE);
    emptyText.setText(emptyTip);
  }

  /**
   * @param position 下标
   * @param status 状态
   * @param title 标题
   * @param content 内容
   */
  private void showConfirmDialog(int position,int status,String title,String content){
    // Delete (negative status) uses dialog type 0, and delisting uses type 3.
    int type = status < 0 ? 0 : 3;
    SweetAlertDialog dialog = new SweetAlertDialog(this, type).setTitleText(title)
            .setContentText(content).setCancelText(getString(R.string.cancel))
            .setConfirmText(getString(R.string.confirm)).showCancelButton(true)
            .setConfirmClickListener(sweetAlertDialog -> onDeleteConfirmed(position,status,sweetAlertDialog));
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    dialog.setTVLint(false);
  }

  private void updateFooter(){
    // Only admins see the add area and footer, so there is nothing to arrange otherwise.
    if(!adminLogin){
      return;
    }
    // Row visibility is known only after layout, so the check waits for the next global layout.
    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(
    ) {
      @Override
      public void onGlobalLayout() {
        // Removed on first call so the check runs once per load and does not run again on each
        // later layout.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
          int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
          // With 8 items and index 5 the last fully visible, 5 < 7 means the list overflows, so
          // the view-all footer replaces the fixed add area.
          if (lastCompletelyVisibleItemPosition < adapter.getItemCount() - 1) {
            LinearLayout footerLayout = adapter.getFooterLayout();
            // The footer is added only when none is present, so repeated loads do not stack
            // copies.
            if(footerLayout==null||footerLayout.getChildCount()==0){
              adapter.removeAllFooterView();
              View view = getLayoutInflater().inflate(R.layout.list_footer_layout, null);
              //查看已下架的卡
              view.findViewById(R.id.ll_view_all).setOnClickListener(ClubCardSetActivity.this);
              adapter.addFooterView(view);
            }
            addLayout.setVisibility(View.GONE);
          } else if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            adapter.removeAllFooterView();
            addLayout.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

  private void changeStatus(final int position,final int status){
    progressDialog.show();
    Map<String, Object> map = new HashMap<>();
    // The position must still match cards; the reload broadcast that follows replaces the list.
    map.put("id", cards.get(position).getId());
    map.put("status", status);
    map.put("appId", "YOUR_WECHAT_APP_ID");
    api.editStatus(map, new HttpResultObserver<BaseModel<Object>>() {
      @Override
      protected void onFailure(String msg) {
        if( isDestroyed() || isFinishing()){
          return;
        }
        progressDialog.dismiss();
        ToastUtils.showToast(ClubCardSetActivity.this, msg, 2);
      }

      @Override
      protected void onSuccess(BaseModel<Object> response) {
        if( isDestroyed() || isFinishing()){
          return;
        }
        // The toast names the action from the status sent: -1 delete, 1 listed, anything else
        // delisted.
        String tips="删除成功";
        if(status==-1){
          tips="删除成功";
        }else if(status==1){
          tips="上架成功";
        }else{
          tips="下架成功";
        }
        // The dialog stays up here; the reload started by the broadcast shows it again and
        // dismisses it.
        ToastUtils.showToast(ClubCardSetActivity.this, tips,  1);
        //广播发通知
        sendBroadcast(new Intent("prilarex.xinmei.reload.refresh.clubcard"));
      }
    });
  }

  @Override
  public void onDestroy() {
    // Matches the registration in initData, so a destroyed screen stops getting reload broadcasts.
    if (reloadReceiver != null) {
      unregisterReceiver(reloadReceiver);
    }
    super.onDestroy();
  }
}
