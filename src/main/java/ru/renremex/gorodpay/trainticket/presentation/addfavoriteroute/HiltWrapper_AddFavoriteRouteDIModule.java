/*
 * An empty Dagger module whose only role is to include AddFavoriteRouteDIModule.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute;

@dagger.Module(
    includes = AddFavoriteRouteDIModule.class
)
public final class HiltWrapper_AddFavoriteRouteDIModule {
}
