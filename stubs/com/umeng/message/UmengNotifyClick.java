// Stand-in for UMeng push's vendor click helper: hands the click's message (the "body" extra)
// to onMessage, then opens the app as a plain click does and closes the landing activity.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {
    private Activity activity;

    public abstract void onMessage(UMessage message);

    public void onCreate(Activity activity, Intent intent) {
        this.activity = activity;
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body != null) onMessage(new UMessage(body));
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(launch);
        }
        activity.finish();
    }
}
