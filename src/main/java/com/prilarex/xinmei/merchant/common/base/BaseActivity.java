package com.prilarex.xinmei.merchant.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.AppManager;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 页面基类: onCreate 按类型参数 B 生成 ViewBinding 并设为内容，然后调用 initData()。
 * 提供标题栏 (initToolbar)、搜索栏 (setSearchLayout)、状态栏 (applyStatusBar) 和加载对话框。
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    protected B binding;
    protected LoadingDialog progressDialog;
    protected EditText searchEditText;
    protected ImageView searchIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (binding == null) {
            binding = inflateBinding(getClass(), getLayoutInflater());
        }
        setContentView(binding.getRoot());
        progressDialog = new LoadingDialog(this, getString(R.string.loading));
        initData();
    }

    /**
     * 页面已设好内容后调用，子类在此初始化
     */
    public void initData() {
    }

    /**
     * 在 super.onCreate 之前调用，可用另一个 binding 代替类型参数指定的那个
     */
    protected void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    /**
     * 设置标题栏: 标题文字，返回键关闭页面，右侧按钮交给 onClick
     */
    public void initToolbar(Activity activity, String title) {
        TextView titleView = activity.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = activity.findViewById(R.id.back_iv);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View right = activity.findViewById(R.id.tv_right);
        if (right != null) {
            right.setOnClickListener(this);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param fitsSystemWindows 内容是否留出状态栏的位置
     * @param darkIcons         状态栏文字和图标是否用深色
     */
    public void applyStatusBar(boolean fitsSystemWindows, boolean darkIcons, int colorRes) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkIcons);
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /**
     * 初始化搜索栏: 搜索框 searchEditText、搜索按钮 searchIcon、清除按钮
     *
     * @param isScan 扫码搜索时不弹出键盘
     */
    public void setSearchLayout(boolean isScan) {
        if (isScan) {
            getWindow().setSoftInputMode(20);
        }
        searchEditText = findViewById(R.id.et_search);
        searchIcon = findViewById(R.id.tv_search);
        View clear = findViewById(R.id.iv_clear);
        if (clear != null) {
            clear.setOnClickListener(v -> searchEditText.setText(null));
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /**
     * 按类(或其父类)声明的 ViewBinding 类型参数，调用该 binding 的静态 inflate(LayoutInflater)
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> type, LayoutInflater inflater) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (T) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        throw new IllegalStateException(type + " names no ViewBinding type");
    }
}
