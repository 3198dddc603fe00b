/*
 * The scene in front of the stand-in camera: the picture a test holds up to the phone (pointAt) until
 * it takes it away (pointAway). An open camera view (ShadowCameraView) films it: each frame is the
 * picture in the camera's preview format NV21, the luminance of every pixel (ITU-R BT.601, as a camera
 * sensor's YUV output) followed by the interleaved V and U planes, one pair for each 2x2 block.
 */
package ru.renremex.gorodpay.stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class StandInCamera {

    private static volatile Bitmap picture;

    private StandInCamera() {
    }

    /** Holds the picture up to the camera; an open camera films it from its next frame on. */
    public static void pointAt(Bitmap newPicture) {
        picture = newPicture;
    }

    /** Takes the picture away: an open camera films nothing. */
    public static void pointAway() {
        picture = null;
    }

    static Bitmap picture() {
        return picture;
    }

    /** The picture's top-left width x height pixels (both even) as an NV21 frame. */
    static byte[] nv21(Bitmap source, int width, int height) {
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            frame[i] = (byte) clamp(0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel));
        }
        int chroma = width * height;
        for (int y = 0; y < height; y += 2) {
            for (int x = 0; x < width; x += 2) {
                int pixel = pixels[y * width + x];
                int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                frame[chroma++] = (byte) clamp(0.5 * r - 0.4187 * g - 0.0813 * b + 128);
                frame[chroma++] = (byte) clamp(-0.1687 * r - 0.3313 * g + 0.5 * b + 128);
            }
        }
        return frame;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
