/*
 * Declares the one call through which a HelpFragment receives its injected members.
 */
package ru.renremex.gorodpay.features.help.presentation.main;

public interface HelpFragment_GeneratedInjector {
    void injectHelpFragment(HelpFragment helpFragment);
}
