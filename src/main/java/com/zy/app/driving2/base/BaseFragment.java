/*
 * Base fragment that inflates getContentId into rootView in onCreateView, then runs initView,
 * initData, initListener, initObserver and initDefault in that order from onViewCreated. findView
 * searches rootView, and the disposables group, if a subclass assigns one, is disposed when the
 * fragment detaches.
 */
package com.zy.app.driving2.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    /**
     * 根视图
     */
    public View rootView = null;

    /**
     * 根视图布局 ID
     */
    public abstract int getContentId();

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化控件
     */
    public void initView() {

    }

    public void initObserver() {

    }

    public void initListener() {

    }

    public void initDefault() {

    }

    /**
     * Returns null while rootView is unset, that is, before onCreateView. The cast to VT is
     * unchecked, so a wrong type fails at the caller's assignment.
     */
    public <VT extends View> VT findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * Left null here for subclasses to assign. Once disposed in onDetach, an RxJava
     * CompositeDisposable disposes anything added to it later at once.
     */
    public CompositeDisposable disposables;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself, and
        // container only supplies layout params.
        rootView = inflater.inflate(getContentId(), container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initData();
        initListener();
        initObserver();
        initDefault();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // disposables may never be assigned, so it is checked for null before dispose() is called.
        if (null != disposables) {
            disposables.dispose();
        }
    }
}
