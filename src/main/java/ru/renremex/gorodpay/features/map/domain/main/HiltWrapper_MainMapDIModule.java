/*
 * Brings MainMapDIModule's bindings into the graph by including that module.
 */
package ru.renremex.gorodpay.features.map.domain.main;

@dagger.Module(includes = MainMapDIModule.class)
public final class HiltWrapper_MainMapDIModule {
}
