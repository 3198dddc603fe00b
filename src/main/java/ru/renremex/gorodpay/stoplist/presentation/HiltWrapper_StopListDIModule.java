/*
 * Dagger module with no bindings of its own; it only includes the presentation-package
 * StopListDIModule.
 */
package ru.renremex.gorodpay.stoplist.presentation;

import dagger.Module;

@Module(
    includes = StopListDIModule.class
)
public final class HiltWrapper_StopListDIModule {
}
