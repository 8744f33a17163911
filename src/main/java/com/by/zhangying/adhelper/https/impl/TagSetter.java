/*
 * Single-method contract for giving an object a string tag, as IDisposableObserver does.
 */
package com.by.zhangying.adhelper.https.impl;

public interface TagSetter {
    void setTag(String tag);
}
