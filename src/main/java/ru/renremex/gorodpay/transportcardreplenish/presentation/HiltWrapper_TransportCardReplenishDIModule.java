package ru.renremex.gorodpay.transportcardreplenish.presentation;

/** Hilt wrapper module that includes TransportCardReplenishDIModule. */
@dagger.Module(includes = TransportCardReplenishDIModule.class)
public final class HiltWrapper_TransportCardReplenishDIModule {
}
