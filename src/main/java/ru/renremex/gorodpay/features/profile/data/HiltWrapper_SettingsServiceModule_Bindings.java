/*
 * Includes the nested SettingsServiceModule.Bindings module so that Hilt sees its bindings.
 */
package ru.renremex.gorodpay.features.profile.data;

@dagger.Module(
    includes = SettingsServiceModule.Bindings.class
)
public final class HiltWrapper_SettingsServiceModule_Bindings {
}
