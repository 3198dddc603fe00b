/*
 * Declares the hook through which a component injects an InfoFragment's fields.
 */
package ru.renremex.gorodpay.dashboard.presentation.info;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
