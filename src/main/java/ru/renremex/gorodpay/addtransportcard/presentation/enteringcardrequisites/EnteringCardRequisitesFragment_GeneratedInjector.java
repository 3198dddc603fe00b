/*
 * Declares the one method through which an EnteringCardRequisitesFragment receives its injected
 * members.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites;

public interface EnteringCardRequisitesFragment_GeneratedInjector {
  void injectEnteringCardRequisitesFragment(EnteringCardRequisitesFragment enteringCardRequisitesFragment);
}
