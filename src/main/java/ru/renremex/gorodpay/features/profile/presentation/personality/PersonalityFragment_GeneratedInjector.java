/*
 * Declares the single hook through which a PersonalityFragment gets its members.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality;

public interface PersonalityFragment_GeneratedInjector {
  void injectPersonalityFragment(PersonalityFragment personalityFragment);
}
