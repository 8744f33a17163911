/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, outlined as a vertical stick
 * with two angled wings meeting at the bottom center. The outline is rebuilt into one reused Path
 * only when the bounds' size differs from the cached size, and it is drawn with the inherited
 * paint on every call.
 */
package app.drawable2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import shape.BaseShapeDrawable;

/**
 * 向下的箭头
 */
public class ArrowDrawable extends BaseShapeDrawable {

    /**
     * Both start at 0, so the first draw with non-empty bounds builds the path; bounds of 0 by 0
     * never trigger a build.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public Path path = new Path();


    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // 只有形状大小发生变化再重新绘制 Path
        if (cachedWidth != width || cachedHeight != height) {
            // The stick is 30/225 of the width in integer math, e.g. width 225 gives 30 and width
            // 100 gives 13; the 0.707106781 factors are cos 45°, placing the wing points along 45°
            // diagonals.
            final int arrowStickWidth = width * 30 / 225;
            path.reset();
            // 底部中间点
            path.moveTo(width / 2f, height);
            // 最左点
            path.lineTo(0, height / 2f);
            // 左翼上沿点
            path.lineTo(arrowStickWidth * 0.707106781f,
                    height / 2f - arrowStickWidth * 0.707106781f);
            // 左下点
            path.lineTo(width / 2f - arrowStickWidth / 2f,
                    height - arrowStickWidth / 0.707106781f - arrowStickWidth / 2f);
            //左上上点
            path.lineTo(width / 2f - arrowStickWidth / 2f, 0);
            //右上上点
            path.lineTo(width / 2f + arrowStickWidth / 2f, 0);
            // 右下点
            path.lineTo(width / 2f + arrowStickWidth / 2f,
                    height - arrowStickWidth / 0.707106781f - arrowStickWidth / 2f);
            // 右翼上沿点
            path.lineTo(width - arrowStickWidth * 0.707106781f,
                    height / 2f - arrowStickWidth * 0.707106781f);
            // 最右点
            path.lineTo(width, height / 2f);
            // 闭合回到底部中间点
            path.close();
            // The cache is updated only after a rebuild, so the next draw at the same size reuses
            // the path as is.
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }


}
