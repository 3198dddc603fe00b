/*
 * Wraps the presentation-layer RideDetailsDIModule, not the domain one, so it installs as one
 * module.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details;

import dagger.Module;

@Module(
    includes = {
    RideDetailsDIModule.class
}
)
public final class HiltWrapper_RideDetailsDIModule {
}
