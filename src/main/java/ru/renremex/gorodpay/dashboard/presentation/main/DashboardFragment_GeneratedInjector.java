/*
 * Declares the hook a component uses to inject a DashboardFragment's fields.
 */
package ru.renremex.gorodpay.dashboard.presentation.main;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
