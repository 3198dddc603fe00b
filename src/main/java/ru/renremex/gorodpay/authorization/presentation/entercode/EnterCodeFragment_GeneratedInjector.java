/*
 * Declares the method a component uses to inject EnterCodeFragment's fields.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode;

public interface EnterCodeFragment_GeneratedInjector {
  void injectEnterCodeFragment(EnterCodeFragment enterCodeFragment);
}
