/*
 * Module with no bindings of its own; it only includes FragmentStateKeeperDIModule.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.Module;

@Module(
    includes = {
        FragmentStateKeeperDIModule.class
    }
)
public final class HiltWrapper_FragmentStateKeeperDIModule {
}
