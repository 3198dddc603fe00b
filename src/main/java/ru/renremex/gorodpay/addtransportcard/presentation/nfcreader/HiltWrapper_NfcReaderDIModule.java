/*
 * Dagger module that only includes NfcReaderDIModule, so installing this module installs those
 * bindings.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader;

import dagger.Module;

@Module(
    includes = {
        NfcReaderDIModule.class
    }
)
public final class HiltWrapper_NfcReaderDIModule {
}
