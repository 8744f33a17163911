/*
 * Concrete drawable resource returned by the decoder. Its class and size estimate are read from
 * the wrapped drawable at call time, and it owns nothing to free.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple resource wrapping a {@link android.graphics.drawable.Drawable}.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {
  @Nullable
  public static Resource<Drawable> wrap(@Nullable
                                               Drawable drawable) {
    // A null drawable yields a null resource instead of reaching the constructor's null check.
    if (drawable != null) {
      return new SimpleDrawableResource(drawable);
    } else {
      return null;
    }
  }

  public SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  /**
   * {@inheritDoc}.
   */
  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    // Reports the wrapped drawable's runtime class, such as BitmapDrawable, rather than the
    // declared Drawable type.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Estimates 4 bytes per pixel from the intrinsic size, e.g. 100 by 50 gives 20000. A drawable
    // with no intrinsic size reports -1, and a zero or negative product is raised to 1.
    return Math.max(
            1,
            4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
