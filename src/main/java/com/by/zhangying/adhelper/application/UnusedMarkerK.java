/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.by.zhangying.adhelper.application;

public final class UnusedMarkerK {
}
