/*
 * Dagger module that only pulls in AddFavoriteRouteDIModule, adding no bindings.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute;

import dagger.Module;

@Module(
    includes = {
        AddFavoriteRouteDIModule.class
    }
)
public final class HiltWrapper_AddFavoriteRouteDIModule {
}
