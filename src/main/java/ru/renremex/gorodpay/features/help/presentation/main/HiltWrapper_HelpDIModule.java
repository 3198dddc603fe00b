/*
 * Brings the bindings of HelpDIModule into the Dagger graph by including that module from an empty
 * module.
 */
package ru.renremex.gorodpay.features.help.presentation.main;

@dagger.Module(includes = HelpDIModule.class)
public final class HiltWrapper_HelpDIModule {
}
