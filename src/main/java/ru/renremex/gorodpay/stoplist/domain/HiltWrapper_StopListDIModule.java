/*
 * Dagger module that only includes StopListDIModule and declares no bindings of its own.
 */
package ru.renremex.gorodpay.stoplist.domain;

import dagger.Module;

@Module(
    includes = StopListDIModule.class
)
public final class HiltWrapper_StopListDIModule {
}
