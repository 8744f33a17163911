package com.by.zhangying.adhelper.easytest.entity.impl;

/**
 * A pooled entity: recycle clears it and returns it to its pool.
 */
public interface IRecycle {
    void recycle();
}
