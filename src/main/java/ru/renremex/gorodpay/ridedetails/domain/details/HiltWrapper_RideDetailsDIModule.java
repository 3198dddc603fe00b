/*
 * Bundles the domain-layer RideDetailsDIModule into one module so its bindings install together.
 */
package ru.renremex.gorodpay.ridedetails.domain.details;

import dagger.Module;

@Module(
    includes = {
    RideDetailsDIModule.class
}
)
public final class HiltWrapper_RideDetailsDIModule {
}
