/*
 * Declares a Dagger module that only includes TransportCardReplenishDIModule's bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain;

@dagger.Module(
  includes = TransportCardReplenishDIModule.class
)
public final class HiltWrapper_TransportCardReplenishDIModule {
}
