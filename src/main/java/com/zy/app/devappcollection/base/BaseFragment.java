/*
 * Base for fragments whose view comes from the ViewBinding named by the subclass's type argument,
 * inflated by reflection in onCreateView before initData, initView and initAdapter run. It adds an
 * onReShow hook for when the fragment becomes visible to the user or returns from the background.
 * setUserVisibleHint fires onReShow at once if the view exists, otherwise flags it for the next
 * onResume. The main screen reports its pause, resume and destroy through the static methods, and
 * a resume after a pause re-shows the fragment stored in App.sCurrentMainFragment.
 */
package com.zy.app.devappcollection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bridge.FragmentBridge;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zy.app.devappcollection.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.atomic.AtomicBoolean;

import util.LogUtil;

public abstract class BaseFragment<T extends ViewBinding> extends RxFragment implements FragmentBridge {

    private static final String TAG = "BaseFragment";
    public static final int NON_CODE = -1;
    /**
     * 记录主页是否进入过后台，主页onResume时据此刷新当前的主Fragment
     */
    private static AtomicBoolean sMainPause = new AtomicBoolean(false);
    public int width = App.getWidth();
    public int height = App.getHeight();
    public int icSize = App.getIcSize();
    public int statusBar = App.getStatusBar();
    public T mBinding;

    public static void onMainDestroy() {
        sMainPause.set(false);
    }



    public static void onMainPause() {
        sMainPause.set(true);
    }

    public static void onMainResume() {
        // getAndSet reads and clears the flag in one step, so one pause yields at most one
        // onReShow even if resume is reported twice.
        if (sMainPause.getAndSet(false)) {
            if (App.sCurrentMainFragment != null) {
                App.sCurrentMainFragment.onReShow();
            }
        }
    }

    /**
     * Used here only in log lines; subclasses may return their own id.
     */
    public String getGroupID() {
        return "unknown id";
    }

    /**
     * 是否主页的Tab fragment 之一
     */
    public boolean isMainFragment() {
        return false;
    }

    /**
     * 变为可见时视图尚未创建，等到onResume再调用onReShow
     */
    private boolean mReShowLazy = false;

    /**
     * @param view 填满父布局的控件
     */
    public void setFullParent(View view) {
        // RelativeLayout params, so this suits only views whose parent is a RelativeLayout.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
    }

    public void setBackButton(ImageView view) {
        int viewSize = icSize;
        // Padding is one fifth of the icon size on each side; with icSize 100, 20 px per side
        // leaves a 60 px icon area.
        int paddingSzie = viewSize / 5;
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSize, viewSize);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_VERTICAL);
        try {
            // A failure here is only printed; the padding below is still applied.
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setPadding(paddingSzie, paddingSzie, paddingSzie, paddingSzie);
        int titleWidth = App.getWidth();
        int bookmarkPopHeight = view.getMeasuredHeight();
    }

    /**
     * @param view 留出状态栏的高度
     */
    public void holderStatusBar(View view) {
        // Adds to the existing top padding, so applying it twice to one view doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation runs first so the init hooks can use mBinding.
        setViewBinding(inflater, container, savedInstanceState);
        initData();
        initView();
        initAdapter();
        return mBinding.getRoot();
    }

    /**
     * 回收binding
     */
    @Override public void onDestroyView() {
        // Drops the binding once the view is gone, so it does not outlive the view; a recreated
        // view gets a fresh binding from onCreateView.
        super.onDestroyView();
        if (mBinding != null) {
            mBinding = null;
        }
    }

    public void initData() {}

    public void initView() {}

    public void initAdapter() {}

    /**
     * 实现类似生命周期的，当从后台回到前台或重新可见时调用的方法
     */
    public void onReShow() {
        LogUtil.log(TAG, "onReShow " + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log(TAG, "onResume " + this.getGroupID() + " " + this.getClass().getSimpleName());
        // Fires an onReShow deferred by setUserVisibleHint because the view did not exist yet.
        if (mReShowLazy) {
            mReShowLazy = false;
            // Clearing the shared flag stops a following onMainResume from re-showing the same
            // return a second time.
            sMainPause.getAndSet(false);
            onReShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log(TAG, "setUserVisibleHint " + isVisibleToUser + " " + this.getGroupID() + " " + this.getClass().getSimpleName());
        if (isVisibleToUser) {
            // Records the visible main tab so onMainResume knows which fragment to re-show.
            if (isMainFragment()) {
                App.sCurrentMainFragment = this;
            }
            // With a view already built, re-show now; otherwise defer to onResume.
            if (mBinding != null && mBinding.getRoot() != null) {
                mReShowLazy = false;
                sMainPause.getAndSet(false);
                onReShow();
            } else {
                mReShowLazy = true;
            }
        }
    }

    /**
     * 通过反射调用ViewBinding的inflate方法创建mBinding
     */
    public void setViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same reflective lookup as BaseActivity, using the three-argument inflate with
        // attachToParent false so the fragment manager attaches the view.
        Class<?> cb = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method inflate = cb.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            mBinding = (T) inflate.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘弹窗
     *
     * @param view 获得窗口焦点的控件
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager systemService = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
        }

    }
}
