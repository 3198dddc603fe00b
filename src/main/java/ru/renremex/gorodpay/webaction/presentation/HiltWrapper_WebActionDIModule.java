/*
 * Empty Dagger module that includes this package's WebActionDIModule bindings.
 */
package ru.renremex.gorodpay.webaction.presentation;

import dagger.Module;

@Module(
    includes = WebActionDIModule.class
)
public final class HiltWrapper_WebActionDIModule {
}
