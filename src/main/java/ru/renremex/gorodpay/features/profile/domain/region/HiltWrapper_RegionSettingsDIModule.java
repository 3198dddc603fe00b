/*
 * Empty Dagger module that only pulls in RegionSettingsDIModule's bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.region;

import dagger.Module;

@Module(
    includes = RegionSettingsDIModule.class
)
public final class HiltWrapper_RegionSettingsDIModule {
}
