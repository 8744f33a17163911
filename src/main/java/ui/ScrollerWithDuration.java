/*
 * Scroller whose scrolls always last the duration given at construction.
 */
package ui;

import android.content.Context;
import android.widget.Scroller;

public class ScrollerWithDuration extends Scroller {
    public int duration;

    public ScrollerWithDuration(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, so with 400 set, startScroll with 250 still runs 400
        // ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
