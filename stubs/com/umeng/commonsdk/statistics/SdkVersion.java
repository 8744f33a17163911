// Stand-in for UMeng common's version holder: the version of the served package it replaces.
package com.umeng.commonsdk.statistics;

public class SdkVersion {
    public static final String SDK_VERSION = "9.8.9";
}
