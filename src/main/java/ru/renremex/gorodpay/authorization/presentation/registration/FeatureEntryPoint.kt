/*
 * Lets the fragment pull the registration binder provider out of the built component.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

import javax.inject.Provider

/**
 * Точка входа для получения провайдера [RegistrationBinder] из компонента регистрации.
 */
internal interface FeatureEntryPoint {
    val binder: Provider<RegistrationBinder>
}
