/*
 * Declares the method a component uses to fill CheckAccountFragment's injected fields.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount;

public interface CheckAccountFragment_GeneratedInjector {
  void injectCheckAccountFragment(CheckAccountFragment checkAccountFragment);
}
