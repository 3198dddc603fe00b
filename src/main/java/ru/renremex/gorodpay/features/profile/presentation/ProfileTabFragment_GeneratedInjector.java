/*
 * Declares the method through which a ProfileTabFragment instance receives its injected fields.
 */
package ru.renremex.gorodpay.features.profile.presentation;

public interface ProfileTabFragment_GeneratedInjector {
  void injectProfileTabFragment(ProfileTabFragment profileTabFragment);
}
