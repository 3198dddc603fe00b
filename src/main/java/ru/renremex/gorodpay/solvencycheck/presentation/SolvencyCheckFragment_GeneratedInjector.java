/*
 * Interface through which Hilt injects the members of a SolvencyCheckFragment.
 */
package ru.renremex.gorodpay.solvencycheck.presentation;

public interface SolvencyCheckFragment_GeneratedInjector {
  void injectSolvencyCheckFragment(SolvencyCheckFragment solvencyCheckFragment);
}
