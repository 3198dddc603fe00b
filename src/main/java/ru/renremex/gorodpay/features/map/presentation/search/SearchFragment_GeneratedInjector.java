/*
 * Injection entry point that hands dependencies to a SearchFragment instance.
 */
package ru.renremex.gorodpay.features.map.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
