/*
 * Hilt wrapper module that adds ActivityProviderDIModule's bindings to the graph purely by
 * including it.
 */
package ru.renremex.gorodpay.coreui.activity;

import dagger.Module;

@Module(includes = ActivityProviderDIModule.class)
public final class HiltWrapper_ActivityProviderDIModule {
}
