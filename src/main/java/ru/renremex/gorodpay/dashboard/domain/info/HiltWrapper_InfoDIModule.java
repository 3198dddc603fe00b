/*
 * Dagger module that only includes InfoDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.dashboard.domain.info;

import dagger.Module;

@Module(
    includes = InfoDIModule.class
)
public final class HiltWrapper_InfoDIModule {
}
