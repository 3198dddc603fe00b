/*
 * Declares the single hook through which a HomeFragment receives its injected fields.
 */
package ru.renremex.gorodpay.features.home.presentation;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
