/*
 * Passes an already built Drawable straight through as a resource. It accepts every source and
 * wraps it without scaling, so the requested sizes and options have no effect.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.option.Options;
import app.option.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }

    @Override
    public @Nullable
    Resource<Drawable> decode(@NonNull Drawable drawable,
                                    int requestedWidth, int requestedHeight, @NonNull Options options) {

        // The resource's size comes from the drawable's intrinsic size, not from requestedWidth or
        // requestedHeight.
        return SimpleDrawableResource.wrap(drawable);
    }
}
