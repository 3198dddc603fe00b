/*
 * Adds SearchStationDIModule to the Hilt graph by including it in a Dagger module.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation;

import dagger.Module;

@Module(
    includes = SearchStationDIModule.class
)
public final class HiltWrapper_SearchStationDIModule {
}
