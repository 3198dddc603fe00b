/*
 * Robolectric's stand-in for ML Kit's BarcodeScanning (ML Kit's decoder is an Android native library
 * that the JVM cannot load): the client the app asks for is a ZxingBarcodeScanner for the formats the
 * app's options name.
 */
package ru.renremex.gorodpay.stubs.camera;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    /** zza() is the options' format mask, as set by BarcodeScannerOptions.Builder.setBarcodeFormats. */
    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options.zza());
    }
}
