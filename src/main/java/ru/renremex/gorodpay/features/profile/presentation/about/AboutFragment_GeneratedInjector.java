/*
 * Declares the method through which an AboutFragment instance receives its injected fields.
 */
package ru.renremex.gorodpay.features.profile.presentation.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
