/*
 * Lifecycle observer that clears UMengHelper's login callback on its owner's destroy, whichever
 * callback is currently registered.
 */
package com.by.zhangying.adhelper.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

class UMengDestroyObserverCopy implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(LifecycleOwner p){
        UMengHelper.setLoginCallback(null);
    }

}
