// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos.engine, EasyPhotos 3.x; no
// registry serves the library): how the album screen loads images, supplied by the app.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/** Image loading the album delegates to the app (for example Glide). */
public interface ImageEngine {

    /** Loads a photo into the view. */
    void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

    /** Loads the first frame of a GIF into the view. */
    void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView);

    /** Loads an animated GIF into the view. */
    void loadGif(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView);

    /** Returns the image decoded at about the given size, from the loader's cache when it can. */
    Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception;
}
