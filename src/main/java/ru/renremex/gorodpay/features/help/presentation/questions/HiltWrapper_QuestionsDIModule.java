/*
 * Brings the bindings of QuestionsDIModule into the Dagger graph by including that module from an
 * empty module.
 */
package ru.renremex.gorodpay.features.help.presentation.questions;

@dagger.Module(includes = QuestionsDIModule.class)
public final class HiltWrapper_QuestionsDIModule {
}
