/*
 * Declares the hook that injects dependencies into a given SupportFragment instance.
 */
package ru.renremex.gorodpay.common.presentation.support;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
