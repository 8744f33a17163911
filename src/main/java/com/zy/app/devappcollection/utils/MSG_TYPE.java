/*
 * Defines two message kinds as constants: a short one and a long one.
 */
package com.zy.app.devappcollection.utils;

public enum MSG_TYPE {
    MSG_SHORT,
    MSG_LONG
}
