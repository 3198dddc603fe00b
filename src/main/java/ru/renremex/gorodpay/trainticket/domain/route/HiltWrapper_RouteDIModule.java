/*
 * Dagger module whose only role is to include RouteDIModule.
 */
package ru.renremex.gorodpay.trainticket.domain.route;

import dagger.Module;

@Module(
    includes = RouteDIModule.class
)
public final class HiltWrapper_RouteDIModule {
}
