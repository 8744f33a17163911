// Stand-in for UMeng common's debug log holder; the app only checks that it loads.
package com.umeng.commonsdk.debug;

public class UMLog {
}
