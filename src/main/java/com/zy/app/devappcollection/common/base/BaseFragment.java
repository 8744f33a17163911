/*
 * Base for view-binding fragments. It stores the attached context, creates the binding in
 * onCreateView and clears it in onDestroyView, ties EventBus registration to the view's lifetime,
 * and throttles clicks to onViewClick at a 300 ms gap. initView and then initData run once the
 * view exists.
 */
package com.zy.app.devappcollection.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener {
    public VB binding;
    public Context context;
    public long lastClickTime = 0; // 上一次点击时间
    public View lastClickView = null; // 最后点击的View

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        long currTime = System.currentTimeMillis();
        // Same rule as the activity base but with a 300 ms window: a different view clicked within
        // 300 ms of the last accepted click is dropped, while the same view passes.
        if (currTime - lastClickTime > 300 || v.getId() == lastClickView.getId()) {
            lastClickTime = currTime;
            lastClickView = v;
            onViewClick(v);
        }
    }

    /**
     * 点击事件
     */
    public void onViewClick(View v) {

    }

    public void initData() {

    }

    public abstract void initView();

    public int getTopPadding() {
        return 0;
    }

    /**
     * 是否注册事件总线
     */
    public abstract boolean useEventBus();

    /**
     * view绑定
     */
    public abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = createBinding(inflater, parent);
        // onDestroyView unregisters, so when the view is recreated while the fragment lives on,
        // this registers again; the isRegistered check avoids a second registration right after
        // onCreate.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null once the view is destroyed, so code running after onDestroyView must not
        // touch it.
        binding = null;

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取屏幕的大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        getTopPadding();
        initView();
        initData();
    }
}
