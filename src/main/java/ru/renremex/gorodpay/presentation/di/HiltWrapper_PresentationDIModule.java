/*
 * Module with no bindings of its own; it only includes PresentationDIModule.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.Module;

@Module(
    includes = {
        PresentationDIModule.class
    }
)
public final class HiltWrapper_PresentationDIModule {
}
