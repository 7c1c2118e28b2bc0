/*
 * Base screen that builds its view binding by reflection from the binding type a subclass declares
 * and registers the screen with AppManager for its lifetime. onCreate fixes the order: register,
 * pick or inflate the binding, alias it, set the content, create the loading dialog, mark the
 * screen active, then hand off to initData. The toolbar, search, filter and status bar helpers
 * look up fixed ids in the current layout and route their clicks to the shared onClick.
 */
package com.prilarex.xinmei.merchant.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
 * 提供标题栏 (initToolbar)、搜索栏 (setSearchLayout)、左右筛选栏 (setCommonSelect)、状态栏 (applyStatusBar)
 * 和加载对话框。binding 与加载对话框另有页面使用的别名 (mBinding/viewBinding/mDataBinding, mProgressDialog)。
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    /**
     * setBinding changes only this field, so calling it after onCreate leaves the three aliases
     * pointing at the old binding.
     */
    protected B binding;
    protected B mBinding;
    protected B viewBinding;
    protected B mDataBinding;
    /**
     * Created once in onCreate; mProgressDialog holds the same instance.
     */
    protected LoadingDialog progressDialog;
    protected LoadingDialog mProgressDialog;
    /** 页面创建后到销毁前为 true */
    protected boolean isActive;
    /** 标题栏的标题 */
    protected TextView titleView;
    /**
     * These search and filter views stay null until setSearchLayout or setCommonSelect runs.
     */
    protected EditText searchEditText;
    protected View searchIcon;
    protected TextView leftText;
    protected TextView rightText;
    protected View stubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the finishActivity call in onDestroy.
        AppManager.getInstance().addActivity(this);
        // Non-null only if setBinding ran earlier, in which case that binding is used instead of
        // inflating the type argument.
        if (binding == null) {
            // A null parent selects the no-parent inflate overload; the root then gets its layout
            // params from setContentView.
            binding = inflateBinding(getClass(), getLayoutInflater(), null);
        }
        // All aliases refer to one object, so subclasses can use any of these names
        // interchangeably.
        mBinding = viewBinding = mDataBinding = binding;
        setContentView(binding.getRoot());
        progressDialog = mProgressDialog = new LoadingDialog(this, getString(R.string.loading));
        isActive = true;
        // Runs last, so overrides can rely on the content, the binding and the dialog all being in
        // place.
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
        // Subclasses that override onClick should call super to keep the back button closing the
        // screen; clicks on tv_right and the filter texts reach only overriding code.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    /**
     * 设置标题栏: 标题文字，返回键关闭页面，右侧按钮交给 onClick
     */
    public void initToolbar(Activity activity, String title) {
        // Looks up views in the given activity, not necessarily this one; any of the three ids may
        // be absent and is then skipped.
        titleView = activity.findViewById(R.id.tv_title);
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

    public void initTitleBar(Activity activity, String title) {
        initToolbar(activity, title);
    }

    /**
     * 浅色状态栏(深色文字)并设置标题栏
     */
    public void setLightStatusBar(Activity activity, String title) {
        applyStatusBar(true, true, R.color.white);
        initToolbar(activity, title);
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
        // Passing true gives dark status bar icons, suited to light backgrounds such as the white
        // used by setLightStatusBar.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkIcons);
        ViewGroup content = findViewById(android.R.id.content);
        // The first child of android.R.id.content is the binding root added by setContentView;
        // setting fitsSystemWindows on it pads the content clear of the status bar.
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
            // ALWAYS_HIDDEN keeps the keyboard from opening when the window gains focus;
            // ADJUST_RESIZE shrinks the layout whenever it does appear.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // et_search must exist in the layout, because its parent is used below without a null
        // check.
        searchEditText = findViewById(R.id.et_search);
        searchIcon = findViewById(R.id.tv_search);
        // 列表布局的搜索栏默认隐藏，只在调用本方法的页面显示
        ((View) searchEditText.getParent()).setVisibility(View.VISIBLE);
        View clear = findViewById(R.id.iv_clear);
        if (clear != null) {
            clear.setOnClickListener(v -> searchEditText.setText(null));
        }
    }

    /**
     * 初始化左右两个筛选项 leftText/rightText (点击交给 onClick) 及其间的分隔 stubView
     *
     * @param showDivider 是否显示分隔
     */
    public void setCommonSelect(boolean showDivider) {
        // left_text and right_text are required, since their parent and listeners are used
        // directly; the divider is optional.
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        stubView = findViewById(R.id.divider);
        // 列表布局的筛选栏默认隐藏，只在调用本方法的页面显示
        ((View) leftText.getParent()).setVisibility(View.VISIBLE);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        if (stubView != null) {
            stubView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before anything else, so any code that checks isActive during teardown treats
        // the screen as gone.
        isActive = false;
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /**
     * 按类(或其父类)声明的 ViewBinding 类型参数，调用该 binding 的静态 inflate(LayoutInflater)；
     * 给了 parent 时调用 inflate(LayoutInflater, parent, false)，布局参数按 parent 生成
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> type, LayoutInflater inflater, ViewGroup parent) {
        // Walks up the class chain: for B extends A and A extends BaseActivity<FooBinding>, B's
        // superclass A is not parameterized and is skipped, then A's superclass yields FooBinding.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                // Only concrete classes count; a type variable such as an unbound B is not a Class
                // and is passed over, and the first ViewBinding argument found wins.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Class<?> bindingClass = (Class<?>) arg;
                        if (parent != null) {
                            // Passing false leaves attaching to the caller, while the parent still
                            // supplies layout params.
                            return (T) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                    .invoke(null, inflater, parent, false);
                        }
                        return (T) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        // Covers a binding class that lacks the expected static inflate as well as
                        // exceptions thrown inside it, which arrive wrapped in
                        // InvocationTargetException.
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        // Reached when no class in the chain declares a concrete ViewBinding type argument, for
        // example a raw BaseActivity subclass.
        throw new IllegalStateException(type + " names no ViewBinding type");
    }
}
