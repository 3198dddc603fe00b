/*
 * Module with no bindings of its own that pulls QuestionsDIModule into the graph.
 */
package ru.renremex.gorodpay.features.help.domain.questions;

@dagger.Module(
    includes = QuestionsDIModule.class
)
public final class HiltWrapper_QuestionsDIModule {
}
