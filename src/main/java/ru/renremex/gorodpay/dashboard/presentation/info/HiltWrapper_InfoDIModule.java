/*
 * Dagger module with no bindings of its own; including it brings in every binding InfoDIModule
 * declares.
 */
package ru.renremex.gorodpay.dashboard.presentation.info;

@dagger.Module(
    includes = InfoDIModule.class
)
public final class HiltWrapper_InfoDIModule {
}
