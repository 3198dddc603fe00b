/*
 * Dagger module with no bindings of its own; including it brings in DashboardDIModule's bindings.
 */
package ru.renremex.gorodpay.dashboard.presentation.main;

@dagger.Module(
    includes = DashboardDIModule.class
)
public final class HiltWrapper_DashboardDIModule {
}
