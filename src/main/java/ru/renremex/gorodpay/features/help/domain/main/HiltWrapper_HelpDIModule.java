/*
 * Module with no bindings of its own that pulls HelpDIModule into the graph.
 */
package ru.renremex.gorodpay.features.help.domain.main;

@dagger.Module(
    includes = HelpDIModule.class
)
public final class HiltWrapper_HelpDIModule {
}
