// Stand-in for UMeng push's notification click handler: no notifications arrive.
package com.umeng.message;

public class UmengNotificationClickHandler {
}
