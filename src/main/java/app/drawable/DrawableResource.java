/*
 * Base resource that holds a non-null Drawable. get hands each caller a new instance built from
 * the drawable's constant state, so per-instance settings such as bounds stay separate. initialize
 * readies the backing bitmap before the first draw.
 */
package app.drawable;

import com.bumptech.glide.util.Preconditions;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    public DrawableResource(T drawable) {
        // Null is rejected here, so drawable is never null in any subclass.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * {@inheritDoc}
     *
     * @return T
     */
    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable without a constant state cannot be copied, so the shared instance itself is
        // returned.
        if (constantState == null) {
            return drawable;
        }
        return (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // prepareToDraw lets the bitmap be made ready before it is first drawn. A GIF is readied
        // through its first frame, and other drawable types are left alone.
        if (drawable instanceof BitmapDrawable) { // Optimization for Bitmap.
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) { // For GIFs.
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
