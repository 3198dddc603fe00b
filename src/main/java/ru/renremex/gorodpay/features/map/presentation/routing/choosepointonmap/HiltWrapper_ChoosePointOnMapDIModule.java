/*
 * Empty Dagger module that exists only to include ChoosePointOnMapDIModule's bindings.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

@dagger.Module(
    includes = {
        ChoosePointOnMapDIModule.class
    }
)
public final class HiltWrapper_ChoosePointOnMapDIModule {
}
