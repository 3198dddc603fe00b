/*
 * Declares the one method a component uses to fill AuthorizationFlowFragment's fields.
 */
package ru.renremex.gorodpay.authorization.presentation;

public interface AuthorizationFlowFragment_GeneratedInjector {
  void injectAuthorizationFlowFragment(AuthorizationFlowFragment authorizationFlowFragment);
}
