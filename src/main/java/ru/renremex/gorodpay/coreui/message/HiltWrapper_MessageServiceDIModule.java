/*
 * Adds the bindings of MessageServiceDIModule to the graph through an empty wrapper module.
 */
package ru.renremex.gorodpay.coreui.message;

import dagger.Module;

@Module(
    includes = MessageServiceDIModule.class
)
public final class HiltWrapper_MessageServiceDIModule {
}
