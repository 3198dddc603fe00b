/*
 * Declares an empty Dagger module that only includes SettingsDIModule's bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.main;

@dagger.Module(
    includes = SettingsDIModule.class
)
public final class HiltWrapper_SettingsDIModule {
}
