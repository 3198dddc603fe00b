/*
 * Declares the hook that injects dependencies into an EnteringCodeFragment.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode;

public interface EnteringCodeFragment_GeneratedInjector {
  void injectEnteringCodeFragment(EnteringCodeFragment enteringCodeFragment);
}
