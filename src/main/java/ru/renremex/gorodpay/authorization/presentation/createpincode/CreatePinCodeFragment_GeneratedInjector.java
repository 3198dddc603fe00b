/*
 * Declares the method a component exposes to inject CreatePinCodeFragment's fields.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode;

public interface CreatePinCodeFragment_GeneratedInjector {
  void injectCreatePinCodeFragment(CreatePinCodeFragment createPinCodeFragment);
}
