/*
 * Shows a store's service items for one category and shelf state, and lets the merchant delete
 * them, move them on or off the shelf, open their details or drag them into a new order. The
 * creation arguments are read in initData, which builds the list and its drag helper; onLazyLoad
 * then fetches the items. Delete and shelf actions go through a confirm dialog, then a state
 * update call, then a fresh load. The items list is shared by the adapter, the drag callback and
 * the sort request, so its order always matches the rows on screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.RecyclerLayoutBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.model.OrderItemRef;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.ProjectAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceProjectFragment extends BaseBindingFragment<RecyclerLayoutBinding2> {
    /**
     * Filters sent with every load; storeId is also sent with each sort request.
     */
    private String category, storeId;
    /**
     * Shelf state of the listed items; onConfirmAction and the shelf dialog text use it to decide
     * whether the action puts items on the shelf or takes them off.
     */
    private int state;
    private ProjectAdapter adapter;
    private List<OrderItem> items;

    RecyclerView recyclerView;
    /**
     * Drag phase: 1 when a drag has started, 2 once the first move has recorded fromPosition, 3
     * after the drag ends.
     */
    private int dragState;
    /**
     * Start and end of the current drag; sortItems uses them only to undo the move if the server
     * rejects the new order.
     */
    private int fromPosition, toPosition;

    public ServiceProjectFragment() {
    }

    /**
     * @return A new instance of this fragment.
     */
    public static ServiceProjectFragment newInstance(String category, String storeId, int state) {
        // The keys put here must match the ones initData reads back.
        ServiceProjectFragment fragment = new ServiceProjectFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("storeId", storeId);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Items are fetched only when the lazy-load hook fires, not when the views are first
        // built.
        loadItems();
    }

    private void initViews() {
        // Must be set before initData configures the recycler view.
        recyclerView = binding.recyclerView;
        LinearLayout layout = binding.includedTitle.layout;
        ImageView icon = binding.includedTitle.icon;
        TextView title = binding.includedTitle.title;

    }

    @Override
    protected void initData() {
        initViews();
        if (getArguments() != null) {
            state = getArguments().getInt("state", 0);
            category = getArguments().getString("category");
            storeId = getArguments().getString("storeId");
        }
        items = new ArrayList<>();
        this.recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        // The adapter gets the shelf state so each row can reflect it.
        adapter = new ProjectAdapter(R.layout.shop_item_project, state);
        this.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        // Attaches drag-to-reorder; the callback below swaps rows and items together.
        new ItemTouchHelper(createDragCallback()).attachToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> ServiceProjectFragment.this.onItemChildClick(adapter, view, position));
    }

    // 对话框类型：1 项目类型说明，2 删除，3 上下架
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_tag_type) {
            this.showConfirmDialog("服务项目类型", "", 1, position);
        } else if (id == R.id.tv_delete) {
            this.showConfirmDialog(activity.getString(R.string.notes), "删除该项目后，将取消与员工的关联关系，确认删除？", 2, position);
        } else if (id == R.id.ll_detail) {
            // Flag 1 with the item id opens the existing item rather than a new one; it is started
            // from the host activity, so request code 11 comes back to that activity.
            Intent intent = new Intent(activity, CreateServeProjectActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("id", items.get(position).getItemId());
            activity.startActivityForResult(intent, 11);
        } else if (id == R.id.tv_shelf) {
            this.showConfirmDialog("操作提醒", state == 1 ? "下架后，该服务项目将不在小程序端展示，用户无法再取号，确认要下架吗？" : "确认要上架该服务项目？", 3, position);
        }
    }

    private ItemTouchHelper.Callback createDragCallback() {
        return new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only vertical drags are allowed, and the swipe flags are 0, which is why
                // onSwiped does nothing.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Each step moves the dragged row by one place onto its neighbour, so swapping the
                // two list entries at the same positions keeps items in step with the adapter.
                if (TextFormatUtils.listIsNotEmpty(items)) {
                    //得到当拖拽的viewHolder的Position
                    if (dragState == 1) {
                        // Only the first move of a drag records where it started.
                        fromPosition = viewHolder.getAdapterPosition();
                        dragState = 2;
                    }
                    //拿到当前拖拽到的item的viewHolder
                    toPosition = target.getAdapterPosition();
                    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    Collections.swap(items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                return true;
            }


            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }


            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                //延迟处理拖拽状态变化
                new Handler().post(() -> onDragStateChanged(actionState));
            }

            private void onDragStateChanged(int actionState) {
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖拽结束，提交排序
                    dragState = 3;
                    // Runs whenever a drag is released, even with no move, so the full order is
                    // sent every time.
                    sortItems(fromPosition, toPosition);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    //1准备拖拽
                    dragState = 1;
                    // Resets the end to the last start so that a drag with no moves leaves the two
                    // equal and gives nothing to undo.
                    toPosition = fromPosition;
                }
            }
        };

    }

    private void loadItems() {
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("state", state);
        map.put("storeId", storeId);
        new MerchantApi(ApiUrls.apiHost).getServiceItem(map, new HttpResultObserver<BaseModel<List<OrderItem>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderItem>> model) {
                // Results that arrive after the host activity has closed are ignored.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    // Tells listeners to close their loading dialogs as well.
                    activity.sendBroadcast(new Intent("prilarex.xinmei.close.dialog"));
                    items = model.getResult();
                    if(TextFormatUtils.listIsNotEmpty(items)){
                        // Only a non-empty result is given to the adapter; an empty one makes the
                        // host, which must be a ServeProjectActivity, reload its categories
                        // instead.
                        adapter.setNewData(items);
                    }else{
                        if(getLifecycleActivity()==null){
                            return;
                        }
                        ((ServeProjectActivity) getLifecycleActivity()).getItemCategory();
                    }
                }

            }


            @Override
            protected void onFailure(String error) {
                // On failure only the loading dialog is closed; nothing is shown to the user.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                    loadingDialog.dismiss();
            }
        });
    }

    private void showConfirmDialog(String title, String content, int type, int position) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener((sweetAlertDialog) -> onConfirmAction(type, position, sweetAlertDialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Type 1 is an information dialog: help text in HTML and a single acknowledge button, so
        // its confirm does nothing but close it through the default branch of onConfirmAction.
        if (type == 1) {
            TextView notesHelp = dialog.findViewById(R.id.notesHelp);
            String alert = "<font color='#333333'>常规项目：</font><font color='#666666'>可在小程序前端展示，用户可以取号的服务项目。</font><br><br>"
                    + "<font color='#333333'>团购项目：</font><font color='#666666'>用于核销在第三方平台购买的服务项目，不在小程序前端展示，仅APP可见</font><br><br>"
                    + "<font color='#333333'>增值项目：</font><font color='#666666'>门店内部项目，不在小程序前端展示，仅APP可见</font>";
            notesHelp.setText(Html.fromHtml(alert));
            notesHelp.setVisibility(View.VISIBLE);
            dialog.setConfirmText(getString(R.string.has_known));
        } else {
            // Delete and shelf dialogs need cancel and confirm buttons; their text comes from the
            // host activity, so nothing is set if the fragment is detached.
            if(getLifecycleActivity()==null){
                return;
            }
            dialog.setCancelText(getLifecycleActivity().getString(R.string.cancel))
                    .setConfirmText(getLifecycleActivity().getString(R.string.confirm2));
        }
    }

    // 状态：1 上架，0 下架，-1 删除
    private void onConfirmAction(int type, int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        switch (type) {
            case 2:
                // Delete sends state -1 for the item at the tapped row.
                updateItemState(items.get(position).getItemId(), -1);
                break;
            case 3:
                // Toggles against the list's state: in a list with state 1 the item goes to 0 (off
                // the shelf), in any other list it goes to 1 (on the shelf).
                updateItemState(items.get(position).getItemId(), state == 1 ? 0 : 1);
                break;
            default:
                break;
        }
    }

    /**
     * This state parameter hides the field, so the toast below reports the requested state, not
     * the list's.
     */
    private void updateItemState(String id, int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", state);
        // The operator id and name come from stored preferences and are sent with every change.
        map.put("operator", PreferenceUtils.getString("craftsmanId"));
        map.put("operatorName", PreferenceUtils.getString("realname"));
        new MerchantApi(ApiUrls.apiHost).updateState(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ToastUtils.showToast(activity, state == 0 ? "下架成功" : state == 1 ? "上架成功" : "删除成功", 1);
                    // Shows the loading dialog again; the reload's success handler closes it.
                    loadingDialog.show();
                    loadItems();
                }

            }

            @Override
            protected void onFailure(String error) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                    ToastUtils.showToast(activity, error, 2);
            }
        });
    }

    /**
     * These positions hide the fields; they are passed in so a failed request can undo the move.
     */
    private void sortItems(int fromPosition, int toPosition) {

        List<OrderItemRef> sortList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {

            OrderItemRef ref = new OrderItemRef();
            ref.setItemId(items.get(i).getItemId());
            // Each item's seq is its current index. For example, after dragging a from the top
            // below b, items [b, a, c] are sent as b→0, a→1, c→2.
            ref.setSeq(i);
            sortList.add(ref);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sorts", sortList);
        map.put("storeId", storeId);
        new MerchantApi(ApiUrls.apiHost).sortItem(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    // Rebinds every row so each view matches its new position.
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            protected void onFailure(String error) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ToastUtils.showToast(activity, error, 2);
                    loadingDialog.dismiss();
                    if (fromPosition != toPosition) {
                        // Reverses the whole drag in one move. Dragging b from 1 to 3 in [a,b,c,d]
                        // swaps through [a,c,b,d] to [a,c,d,b]; removing index 3 and inserting it
                        // at 1 gives back [a,b,c,d].
                        items.add(fromPosition, items.remove(toPosition));
                        adapter.notifyItemMoved(toPosition, fromPosition);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reloads with the same category, state and store filters.
     */
    public void onRefresh() {
        loadItems();
    }
}
