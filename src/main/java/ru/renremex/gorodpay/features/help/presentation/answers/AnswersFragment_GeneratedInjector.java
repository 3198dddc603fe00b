/*
 * Declares the one call through which an AnswersFragment receives its injected members.
 */
package ru.renremex.gorodpay.features.help.presentation.answers;

public interface AnswersFragment_GeneratedInjector {
    void injectAnswersFragment(AnswersFragment answersFragment);
}
