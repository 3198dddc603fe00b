/*
 * Exposes a provider of PersonalityBinder to code outside this feature.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<PersonalityBinder>
}
