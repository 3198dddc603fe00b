/*
 * Declares the method a component uses to inject EnterPinCodeFragment's fields.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode;

public interface EnterPinCodeFragment_GeneratedInjector {
  void injectEnterPinCodeFragment(EnterPinCodeFragment enterPinCodeFragment);
}
