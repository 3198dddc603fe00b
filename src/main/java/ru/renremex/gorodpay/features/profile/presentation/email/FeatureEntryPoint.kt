/*
 * A Hilt entry point on the fragment component that lets fragment code obtain EditEmailBinder
 * through a Provider.
 */
package ru.renremex.gorodpay.features.profile.presentation.email

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import javax.inject.Provider

@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface FeatureEntryPoint {

    val binder: Provider<EditEmailBinder>
}
