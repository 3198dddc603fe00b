/*
 * A Dagger module with no bindings of its own; it only pulls in MainMapDIModule.
 */
package ru.renremex.gorodpay.features.map.presentation.main;

@dagger.Module(
    includes = {MainMapDIModule.class}
)
public final class HiltWrapper_MainMapDIModule {
}
