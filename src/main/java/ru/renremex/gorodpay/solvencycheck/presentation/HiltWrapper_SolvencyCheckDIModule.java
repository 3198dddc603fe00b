/*
 * Dagger module with no bindings of its own; it only includes SolvencyCheckDIModule.
 */
package ru.renremex.gorodpay.solvencycheck.presentation;

@dagger.Module(includes = SolvencyCheckDIModule.class)
public final class HiltWrapper_SolvencyCheckDIModule {
}
