/*
 * Declares the method a component uses to fill ChangePasswordFragment's injected fields.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
