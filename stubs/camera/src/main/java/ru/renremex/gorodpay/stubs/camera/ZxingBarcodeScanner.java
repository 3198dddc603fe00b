/*
 * The barcode scanner client the stand-in BarcodeScanning hands out: it decodes the image the app
 * passes (an NV21 or YV12 camera frame, or a bitmap), turned upright by the image's rotation, with
 * ZXing, for the ML Kit formats it was made for (all when none is named), on a decoding thread of its
 * own as ML Kit does. Each code found becomes an ML Kit Barcode (format, raw value and bytes, corner
 * points and bounding box); a picture with none gives an empty list. A closed scanner fails every
 * later call, as ML Kit's does.
 */
package ru.renremex.gorodpay.stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import android.graphics.Matrix;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Turns each InputImage into a list of ML Kit Barcodes with ZXing. The constructor fills formats
 * from the ML Kit mask through the FORMATS pairs. process queues decode on the one daemon decoding
 * thread and settles its Task with the list, or with the RuntimeException that decode throws.
 * decode reads the luminance plane, turns it upright and lets ZXing's multiple-barcode reader find
 * every code, each wrapped in Found. Images are decoded one at a time, in the order process was
 * called, and once close has set closed, process fails at once.
 */
public final class ZxingBarcodeScanner implements BarcodeScanner {

    /** ML Kit's format constants and ZXing's formats, pair by pair. */
    private static final Object[][] FORMATS = {
        {Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128},
        {Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39},
        {Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93},
        {Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR},
        {Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX},
        {Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13},
        {Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8},
        {Barcode.FORMAT_ITF, BarcodeFormat.ITF},
        {Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE},
        {Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A},
        {Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E},
        {Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417},
        {Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC},
    };

    private final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
    private final ExecutorService decoding = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "StandInBarcodeDecoder");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    ZxingBarcodeScanner(int mlKitFormats) {
        for (Object[] pair : FORMATS) {
            if (mlKitFormats == Barcode.FORMAT_ALL_FORMATS || (mlKitFormats & (Integer) pair[0]) != 0) {
                formats.add((BarcodeFormat) pair[1]);
            }
        }
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        TaskCompletionSource<List<Barcode>> result = new TaskCompletionSource<>();
        if (closed) {
            result.setException(new MlKitException("This detector is already closed!", MlKitException.CANCELLED));
            return result.getTask();
        }
        decoding.execute(() -> {
            try {
                result.setResult(decode(image));
            } catch (RuntimeException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    @Override
    public void close() {
        closed = true;
        decoding.shutdown();
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    // ---- the other inputs of ML Kit's detectors, which the app does not pass -------------------

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        // Unlike ML Kit, whose scanner also decodes MlImage, Bitmap, media Image and ByteBuffer
        // input, each of these overloads throws here instead of returning a Task.
        throw new UnsupportedOperationException("the app passes InputImage");
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        throw new UnsupportedOperationException("the app passes InputImage");
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        throw new UnsupportedOperationException("the app passes InputImage");
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix matrix) {
        throw new UnsupportedOperationException("the app passes InputImage");
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        throw new UnsupportedOperationException("the app passes InputImage");
    }

    // ---- decoding ----------------------------------------------------------------------------

    private List<Barcode> decode(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        switch (image.getFormat()) {
            case InputImage.IMAGE_FORMAT_NV21:
            case InputImage.IMAGE_FORMAT_YV12: {
                // both begin with the full-size luminance plane
                ByteBuffer buffer = image.getByteBuffer().duplicate();
                buffer.rewind();
                buffer.get(luminance);
                break;
            }
            case InputImage.IMAGE_FORMAT_BITMAP: {
                int[] pixels = new int[width * height];
                image.getBitmapInternal().getPixels(pixels, 0, width, 0, 0, width, height);
                for (int i = 0; i < pixels.length; i++) {
                    int pixel = pixels[i];
                    luminance[i] = (byte) ((299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("image format " + image.getFormat() + " is not decoded here");
        }
        int rotation = ((image.getRotationDegrees() % 360) + 360) % 360;
        if (rotation != 0) {
            luminance = rotate(luminance, width, height, rotation);
            if (rotation != 180) {
                int swap = width;
                width = height;
                height = swap;
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
            new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) barcodes.add(new Barcode(new Found(result)));
        return barcodes;
    }

    /** The luminance plane turned clockwise by the given multiple of 90 degrees. */
    private static byte[] rotate(byte[] plane, int width, int height, int degrees) {
        byte[] turned = new byte[plane.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int target;
                if (degrees == 90) target = x * height + (height - 1 - y);
                else if (degrees == 180) target = (height - 1 - y) * width + (width - 1 - x);
                else target = (width - 1 - x) * height + y;
                turned[target] = plane[y * width + x];
            }
        }
        return turned;
    }

    /** One code ZXing found, as ML Kit describes a barcode. */
    private static final class Found implements BarcodeSource {

        private final Result result;

        Found(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            for (Object[] pair : FORMATS) if (pair[1] == result.getBarcodeFormat()) return (Integer) pair[0];
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public int getValueType() {
            // Only URL, product and text come back here, whereas ML Kit also recognises other
            // value types, such as Wi-Fi, contact, email or phone, from the decoded content.
            String text = result.getText();
            if (text.startsWith("http://") || text.startsWith("https://")) return Barcode.TYPE_URL;
            BarcodeFormat format = result.getBarcodeFormat();
            if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.EAN_8 || format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E) {
                return Barcode.TYPE_PRODUCT;
            }
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            ResultPoint[] points = result.getResultPoints();
            if (points == null || points.length == 0) return null;
            Rect box = null;
            for (ResultPoint point : points) {
                if (point == null) continue;
                int x = Math.round(point.getX());
                int y = Math.round(point.getY());
                if (box == null) box = new Rect(x, y, x, y);
                else box.union(x, y);
            }
            return box;
        }

        @Override
        public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            if (points == null) return null;
            List<Point> corners = new ArrayList<>();
            for (ResultPoint point : points) {
                if (point != null) corners.add(new Point(Math.round(point.getX()), Math.round(point.getY())));
            }
            return corners.toArray(new Point[0]);
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        /**
         * These structured fields are always null in this stub, whereas ML Kit fills the one that
         * matches the value type it reports.
         */
        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
