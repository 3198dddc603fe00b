/*
 * A Dagger module with no bindings of its own; it only includes RegionSettingsDIModule.
 */
package ru.renremex.gorodpay.features.profile.presentation.region;

@dagger.Module(
    includes = {RegionSettingsDIModule.class}
)
public final class HiltWrapper_RegionSettingsDIModule {
}
