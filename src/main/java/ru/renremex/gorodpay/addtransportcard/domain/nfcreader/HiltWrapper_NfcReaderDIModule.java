/*
 * Wraps NfcReaderDIModule in an empty Dagger module that only includes it.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader;

@dagger.Module(
    includes = NfcReaderDIModule.class
)
public final class HiltWrapper_NfcReaderDIModule {
}
