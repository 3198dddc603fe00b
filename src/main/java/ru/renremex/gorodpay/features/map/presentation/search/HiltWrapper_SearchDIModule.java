/*
 * Empty Dagger module that only pulls in SearchDIModule's bindings.
 */
package ru.renremex.gorodpay.features.map.presentation.search;

@dagger.Module(includes = SearchDIModule.class)
public final class HiltWrapper_SearchDIModule {
}
