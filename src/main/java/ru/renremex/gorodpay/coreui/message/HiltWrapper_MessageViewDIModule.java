/*
 * Adds the bindings of MessageViewDIModule to the graph through an empty wrapper module.
 */
package ru.renremex.gorodpay.coreui.message;

import dagger.Module;

@Module(
    includes = MessageViewDIModule.class
)
public final class HiltWrapper_MessageViewDIModule {
}
