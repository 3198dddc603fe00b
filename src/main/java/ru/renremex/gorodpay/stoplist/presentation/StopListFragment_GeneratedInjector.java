/*
 * Declares the method through which a component injects dependencies into a StopListFragment.
 */
package ru.renremex.gorodpay.stoplist.presentation;

public interface StopListFragment_GeneratedInjector {
  void injectStopListFragment(StopListFragment stopListFragment);
}
