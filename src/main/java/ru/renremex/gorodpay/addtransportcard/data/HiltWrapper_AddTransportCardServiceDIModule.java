/*
 * Includes AddTransportCardServiceDIModule's bindings in a Dagger module so Hilt can install them
 * in the singleton component.
 */
package ru.renremex.gorodpay.addtransportcard.data;

import dagger.Module;

@Module(
    includes = AddTransportCardServiceDIModule.class
)
public final class HiltWrapper_AddTransportCardServiceDIModule {
}
