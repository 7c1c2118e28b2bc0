/*
 * Builds and shows a bottom sheet listing a JSONArray menu through JsonMenuAdapter. The menu is a
 * single column when menuType is 0, or a grid with menuType columns otherwise. Picking an item
 * forwards its position to the caller's listener and then closes the dialog, while the tv_all view
 * closes it without a choice. The AlertDialog is created in the first showDialog call and reused
 * after that, but its content, title view and list are rebuilt on each showing. dismiss,
 * notifyItemClick and setmTvTitle use fields that showDialog sets, so showDialog has to run first.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;

/**
 * 用来显示json数组菜单
 */
public class JsonMenuDialog implements View.OnClickListener{
    private Context context;
    private AlertDialog dialog;
    private JSONArray menuItems;
    private TextView titleText;
    private MenuItemClickListener itemClickListener;
    /**
     * 0 selects a linear list of text rows; a positive value is both the grid column count and the
     * switch to icon rows.
     */
    private int menuType;


    public JsonMenuDialog(Context context, JSONArray menuItems, int menuType, MenuItemClickListener itemClickListener) {
        this.context = context;
        this.menuItems = menuItems;
        this.menuType = menuType;
        this.itemClickListener = itemClickListener;
    }

    /**
     * 菜单点击事件接口
     */
    public interface MenuItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 通知菜单项点击并关闭dialog
     * @param position 从子view事件点击传递过来的点击下标（item）
     */
    private void notifyItemClick(int position) {
        // With no listener, a click is ignored and the dialog stays open.
        if (null == itemClickListener)
            return;
        this.itemClickListener.onItemClick(position);
        // Dismissal happens after the callback, and only if the dialog is still showing.
        if (this.dialog.isShowing()){
            this.dialog.dismiss();
        }
    }

    /**************************************
     *            提供外部公开方法
     ***************************************/

    /**
     * 关闭dialog
     */
    public void dismiss() {
        // The isShowing check makes a repeated dismiss a no-op.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * * 处理取消点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        //防止用户快速点击
        if (CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        // Only the tv_all view is wired to this handler, and it closes the dialog without
        // notifying the item listener.
        if (view.getId() == R.id.tv_all) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setmTvTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * 显示菜单对话框
     */
    public void showDialog() {
        // context must be an Activity because of this cast. If the activity is finishing, nothing
        // is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_theme_0134);
        // A Builder is made on every call, but only the first call uses it. Later calls reshow the
        // same dialog.
        if (this.dialog == null) {
            this.dialog = builder.create();
        }

        // show() comes before the window changes, so the width, animation and content set below
        // apply to the live window.
        dialog.show();
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        WindowManager manager = ((Activity) context).getWindowManager();
        // 为获取屏幕宽、高
        Display defaultDisplay = manager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Width is set to the full display width in pixels from Display.getSize, so the sheet
        // spans the screen.
        layoutParams.width = point.x;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.window_anim_02f3);
        //设置布局
        window.setContentView(R.layout.dialog_json_menu);
        window.findViewById(R.id.tv_all).setOnClickListener(this);
        //创建adapter的对象
        JsonMenuAdapter menuAdapter = new JsonMenuAdapter(context, menuItems, menuType, this::notifyItemClick);
        //获取布局上的textview标题，recyclerview
        titleText = window.findViewById(R.id.title_text_0aa4);
        RecyclerView mRecyclerView = window.findViewById(R.id.recycler_view_0463);
        //设置固定的大小，也可以去除RecylerView在数据变化上面的一些不必要的measure事件
        mRecyclerView.setHasFixedSize(true);
        // Uses the same menuType test as the adapter, so text rows go in a linear list and icon
        // rows go in a grid.
        if(menuType == 0){
            //设置LayoutManager,用来管理item的摆放
            //这里是线性布局
            mRecyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        }else{
            mRecyclerView.setLayoutManager(new MyGridLayoutManager(context, menuType));
        }

        //设置动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        mRecyclerView.setAdapter(menuAdapter);
    }
}
