/*
 * Empty Dagger module whose only effect is including SettingsDIModule.
 */
package ru.renremex.gorodpay.features.profile.presentation.main;

@dagger.Module(
    includes = SettingsDIModule.class
)
public final class HiltWrapper_SettingsDIModule {
}
