/*
 * Empty module whose includes pull BarcodeScannerDIModule's bindings into the installing
 * component.
 */
package ru.renremex.gorodpay.barcodescanner.domain;

import dagger.Module;

@Module(
    includes = BarcodeScannerDIModule.class
)
public final class HiltWrapper_BarcodeScannerDIModule {
}
