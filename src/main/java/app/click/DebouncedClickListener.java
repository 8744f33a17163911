/*
 * Forwards a click to onClicked only when more than intervalMillis (default 1000 ms) has passed
 * since the last forwarded click; other clicks are dropped.
 */
package app.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public int intervalMillis = 1000;
    public long lastClickTime = 0;

    public abstract void onClicked(View view);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if((now-lastClickTime)>intervalMillis){
             lastClickTime = now;
             onClicked(v);
        }
    }
}
