/*
 * Dagger module with no bindings of its own that pulls in every binding of NfcWriterDIModule.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter;

@dagger.Module(
    includes = NfcWriterDIModule.class
)
public final class HiltWrapper_NfcWriterDIModule {
}
