/*
 * Makes RemoteConfigDIModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data.config;

@dagger.Module(
    includes = RemoteConfigDIModule.class
)
public final class HiltWrapper_RemoteConfigDIModule {
}
