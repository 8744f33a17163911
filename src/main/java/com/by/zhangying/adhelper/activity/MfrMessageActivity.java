/*
 * Shows a fixed layout and hands every intent that reaches this activity to a Umeng
 * notification-click helper: the launching intent in onCreate, and later ones in onNewIntent.
 */
package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.R;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends Activity {

    /**
     * The message callback takes no action here, so all work on the intent is left to the helper's
     * own onCreate and onNewIntent handling.
     */
    public final UmengNotifyClick notifyClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage uMessage) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);
        // The helper receives the activity itself together with the intent that created it.
        notifyClick.onCreate(this, getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to a running instance arrives here instead of onCreate, so it is
        // forwarded as well.
        notifyClick.onNewIntent(intent);
    }
}
