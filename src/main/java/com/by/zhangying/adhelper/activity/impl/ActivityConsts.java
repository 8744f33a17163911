/*
 * Declares a final class with no members.
 */
package com.by.zhangying.adhelper.activity.impl;

public final class ActivityConsts {
}
