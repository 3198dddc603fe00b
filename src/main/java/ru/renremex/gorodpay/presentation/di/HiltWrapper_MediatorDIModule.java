/*
 * Module with no bindings of its own; it only includes MediatorDIModule.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.Module;

@Module(
    includes = {
        MediatorDIModule.class
    }
)
public final class HiltWrapper_MediatorDIModule {
}
