/*
 * Empty Dagger module whose only role is including WebActionDIModule's bindings.
 */
package ru.renremex.gorodpay.webaction.domain;

import dagger.Module;

@Module(
    includes = WebActionDIModule.class
)
public final class HiltWrapper_WebActionDIModule {
}
