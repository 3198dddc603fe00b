/*
 * Declares the hook through which a component injects a DashboardTabFragment.
 */
package ru.renremex.gorodpay.dashboard.presentation;

public interface DashboardTabFragment_GeneratedInjector {
  void injectDashboardTabFragment(DashboardTabFragment dashboardTabFragment);
}
