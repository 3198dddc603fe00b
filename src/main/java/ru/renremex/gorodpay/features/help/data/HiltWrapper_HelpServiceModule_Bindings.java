/*
 * Dagger module that adds the nested HelpServiceModule.Bindings module to the Hilt graph.
 */
package ru.renremex.gorodpay.features.help.data;

import dagger.Module;

@Module(
    includes = HelpServiceModule.Bindings.class
)
public final class HiltWrapper_HelpServiceModule_Bindings {
}
