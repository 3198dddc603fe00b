/*
 * Dagger module with no bindings of its own; including it brings in TransportCardDetailsDIModule's
 * bindings.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails;

@dagger.Module(
    includes = TransportCardDetailsDIModule.class
)
public final class HiltWrapper_TransportCardDetailsDIModule {
}
