/*
 * Dagger injection hook taking a WebActionFragment to fill its injected members.
 */
package ru.renremex.gorodpay.webaction.presentation;

public interface WebActionFragment_GeneratedInjector {
  void injectWebActionFragment(WebActionFragment webActionFragment);
}
