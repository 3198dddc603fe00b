/*
 * Adds the bindings of FragmentMessageProviderDIModule to the graph through an empty wrapper
 * module.
 */
package ru.renremex.gorodpay.coreui.fragmentmessageprovider;

import dagger.Module;

@Module(
    includes = FragmentMessageProviderDIModule.class
)
public final class HiltWrapper_FragmentMessageProviderDIModule {
}
