/*
 * Empty Dagger module whose only role is to include NfcWriterDIModule, so that module's bindings
 * enter any graph that installs this wrapper.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter;

@dagger.Module(
    includes = NfcWriterDIModule.class
)
public final class HiltWrapper_NfcWriterDIModule {
}
