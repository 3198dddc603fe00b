/*
 * Dagger module with no bindings of its own; it only pulls in SearchStationDIModule.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation;

@dagger.Module(
    includes = SearchStationDIModule.class
)
public final class HiltWrapper_SearchStationDIModule {
}
