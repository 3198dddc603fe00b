/*
 * Dagger module with no bindings of its own; it only includes DashboardDIModule.
 */
package ru.renremex.gorodpay.dashboard.domain.main;

@dagger.Module(
    includes = DashboardDIModule.class
)
public final class HiltWrapper_DashboardDIModule {
}
