/*
 * Makes the nested RemoteConfigDIModule.Bindings module visible to Hilt by including it.
 */
package ru.renremex.gorodpay.core.data.config;

@dagger.Module(
    includes = RemoteConfigDIModule.Bindings.class
)
public final class HiltWrapper_RemoteConfigDIModule_Bindings {
}
