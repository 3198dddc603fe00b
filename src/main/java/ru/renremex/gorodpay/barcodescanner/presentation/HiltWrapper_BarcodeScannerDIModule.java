/*
 * Makes BarcodeScannerDIModule's bindings available wherever this module is included.
 */
package ru.renremex.gorodpay.barcodescanner.presentation;

@dagger.Module(
    includes = BarcodeScannerDIModule.class
)
public final class HiltWrapper_BarcodeScannerDIModule {
}
