/*
 * Declares the injection method through which a PhoneFragment receives its dependencies.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone;

public interface PhoneFragment_GeneratedInjector {
  void injectPhoneFragment(PhoneFragment phoneFragment);
}
