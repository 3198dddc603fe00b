/*
 * Declares the single method through which LoginFragment receives its injected members.
 */
package ru.renremex.gorodpay.authorization.presentation.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
