/*
 * Declares the single hook that injects dependencies into a MainMapFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.main;

public interface MainMapFragment_GeneratedInjector {
  void injectMainMapFragment(MainMapFragment mainMapFragment);
}
