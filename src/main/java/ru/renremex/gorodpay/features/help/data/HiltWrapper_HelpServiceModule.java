/*
 * Dagger module that adds HelpServiceModule's bindings to the Hilt graph.
 */
package ru.renremex.gorodpay.features.help.data;

import dagger.Module;

@Module(
    includes = HelpServiceModule.class
)
public final class HiltWrapper_HelpServiceModule {
}
