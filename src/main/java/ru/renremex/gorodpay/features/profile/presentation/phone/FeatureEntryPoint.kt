/*
 * Exposes PhoneComponent's PhoneBinder provider so a fragment can fetch it from a built component
 * through EntryPoints.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import javax.inject.Provider
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneComponent

@EntryPoint
@InstallIn(PhoneComponent::class)
interface FeatureEntryPoint {
    val binder: Provider<PhoneBinder>
}
