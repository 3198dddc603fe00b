/*
 * Hilt entry point installed in SupportComponent that exposes a SupportBinder provider, so the
 * binder can be fetched from a component built by hand.
 */
package ru.renremex.gorodpay.common.presentation.support

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import ru.renremex.gorodpay.common.domain.support.SupportComponent
import javax.inject.Provider

@EntryPoint
@InstallIn(SupportComponent::class)
interface FeatureEntryPoint {
    val binder: Provider<SupportBinder>
}
