/*
 * Exposes a Provider of SettingsBinder for getting binders on request.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<SettingsBinder>

}
