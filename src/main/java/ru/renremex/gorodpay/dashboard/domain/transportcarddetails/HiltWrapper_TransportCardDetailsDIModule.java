/*
 * Dagger module whose only role is to include TransportCardDetailsDIModule.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails;

@dagger.Module(
    includes = {
        TransportCardDetailsDIModule.class
    }
)
public final class HiltWrapper_TransportCardDetailsDIModule {
}
