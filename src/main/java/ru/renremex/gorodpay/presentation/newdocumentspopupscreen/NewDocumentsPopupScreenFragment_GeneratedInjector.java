/*
 * Declares the hook through which the dependency graph injects the fields of
 * NewDocumentsPopupScreenFragment.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen;

public interface NewDocumentsPopupScreenFragment_GeneratedInjector {
  void injectNewDocumentsPopupScreenFragment(
      NewDocumentsPopupScreenFragment newDocumentsPopupScreenFragment);
}
