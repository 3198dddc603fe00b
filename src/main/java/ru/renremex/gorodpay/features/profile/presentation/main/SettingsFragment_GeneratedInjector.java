/*
 * Declares the single hook through which a SettingsFragment gets its members.
 */
package ru.renremex.gorodpay.features.profile.presentation.main;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
