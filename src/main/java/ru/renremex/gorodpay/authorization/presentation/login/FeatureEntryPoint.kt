/*
 * Exposes a Provider through which callers obtain the login screen's binder.
 */
package ru.renremex.gorodpay.authorization.presentation.login

import javax.inject.Provider

/**
 * EntryPoint фичи логина.
 */
interface FeatureEntryPoint {
    val binder: Provider<LoginBinder>
}
