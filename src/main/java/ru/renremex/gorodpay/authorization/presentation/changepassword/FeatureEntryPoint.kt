/*
 * Entry point exposing a Provider of ChangePasswordBinder for getting binders on demand.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<ChangePasswordBinder>
}
