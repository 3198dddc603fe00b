/*
 * Dagger module that declares nothing itself and only includes EcartaNfcReaderDIModule in the
 * graph.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader;

@dagger.Module(
  includes = EcartaNfcReaderDIModule.class
)
public final class HiltWrapper_EcartaNfcReaderDIModule {
}
