/*
 * Makes the bindings of SettingsServiceModule available to Hilt through a module include.
 */
package ru.renremex.gorodpay.features.profile.data;

@dagger.Module(
    includes = SettingsServiceModule.class
)
public final class HiltWrapper_SettingsServiceModule {
}
