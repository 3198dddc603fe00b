/*
 * Brings the bindings of AnswersDIModule into the Dagger graph by including that module from an
 * empty module.
 */
package ru.renremex.gorodpay.features.help.presentation.answers;

@dagger.Module(includes = AnswersDIModule.class)
public final class HiltWrapper_AnswersDIModule {
}
