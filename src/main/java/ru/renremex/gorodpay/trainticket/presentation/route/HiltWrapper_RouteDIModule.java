/*
 * Dagger module with no bindings of its own; it only pulls in RouteDIModule.
 */
package ru.renremex.gorodpay.trainticket.presentation.route;

@dagger.Module(
    includes = RouteDIModule.class
)
public final class HiltWrapper_RouteDIModule {
}
