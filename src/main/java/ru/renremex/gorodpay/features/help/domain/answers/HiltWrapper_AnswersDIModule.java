/*
 * Module with no bindings of its own that pulls AnswersDIModule into the graph.
 */
package ru.renremex.gorodpay.features.help.domain.answers;

@dagger.Module(
    includes = AnswersDIModule.class
)
public final class HiltWrapper_AnswersDIModule {
}
