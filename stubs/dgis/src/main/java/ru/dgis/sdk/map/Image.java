/*
 * Stand-in for the map SDK: a marker icon, made from a bitmap or a drawable resource (see
 * imageFromBitmap and imageFromResource). It keeps its source and its size in pixels; a size of 0
 * means the source has none of its own.
 */
package ru.dgis.sdk.map;

import android.graphics.Bitmap;

public final class Image {
    private final Bitmap bitmap;
    private final int resourceId;
    private final int width;
    private final int height;

    Image(Bitmap bitmap) {
        this(bitmap, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    Image(int resourceId, int width, int height) {
        this(null, resourceId, width, height);
    }

    private Image(Bitmap bitmap, int resourceId, int width, int height) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
