/*
 * Interface with two calls: setBounds takes a Rect, and drawBitmap draws a bitmap on a canvas with
 * a paint.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Renderer {
    void setBounds(Rect bounds);
    void drawBitmap(Canvas canvas,Paint paint,Bitmap bitmap);
}
