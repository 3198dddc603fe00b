/*
 * Declares the one call through which a HelpTabFragment receives its injected members.
 */
package ru.renremex.gorodpay.features.help.presentation;

public interface HelpTabFragment_GeneratedInjector {
    void injectHelpTabFragment(HelpTabFragment helpTabFragment);
}
