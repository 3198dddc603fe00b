/*
 * Adds the bindings of NavigationPageProviderDIModule to the graph through an empty wrapper
 * module.
 */
package ru.renremex.gorodpay.coreui.navigationpageprovider;

import dagger.Module;

@Module(
    includes = NavigationPageProviderDIModule.class
)
public final class HiltWrapper_NavigationPageProviderDIModule {
}
