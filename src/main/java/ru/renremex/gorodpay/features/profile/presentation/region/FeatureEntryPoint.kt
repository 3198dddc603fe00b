/*
 * Lets the fragment take a binder provider from a built component.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import javax.inject.Provider

internal interface FeatureEntryPoint {
  val binder: Provider<RegionSettingsBinder>
}
