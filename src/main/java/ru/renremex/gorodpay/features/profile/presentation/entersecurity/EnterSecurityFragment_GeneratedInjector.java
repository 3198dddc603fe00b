/*
 * Declares the single hook through which an EnterSecurityFragment gets its members.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity;

public interface EnterSecurityFragment_GeneratedInjector {
  void injectEnterSecurityFragment(EnterSecurityFragment enterSecurityFragment);
}
