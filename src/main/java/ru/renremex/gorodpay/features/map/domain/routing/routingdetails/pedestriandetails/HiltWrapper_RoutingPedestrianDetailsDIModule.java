/*
 * Makes RoutingPedestrianDetailsDIModule available to Hilt by including it in a Dagger module.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails;

import dagger.Module;

@Module(
    includes = RoutingPedestrianDetailsDIModule.class
)
public final class HiltWrapper_RoutingPedestrianDetailsDIModule {
}
