/*
 * Declares the one call through which a QuestionsFragment receives its injected members.
 */
package ru.renremex.gorodpay.features.help.presentation.questions;

public interface QuestionsFragment_GeneratedInjector {
    void injectQuestionsFragment(QuestionsFragment questionsFragment);
}
