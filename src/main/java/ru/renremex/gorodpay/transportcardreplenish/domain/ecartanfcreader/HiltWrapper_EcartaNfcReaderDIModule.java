/*
 * Empty Dagger module that exists only to include EcartaNfcReaderDIModule's bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader;

@dagger.Module(
    includes = EcartaNfcReaderDIModule.class
)
public final class HiltWrapper_EcartaNfcReaderDIModule {
}
