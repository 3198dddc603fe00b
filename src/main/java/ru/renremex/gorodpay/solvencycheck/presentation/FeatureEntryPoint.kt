/*
 * Gives outside code a Provider from which SolvencyCheckBinder instances are obtained.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<SolvencyCheckBinder>
}
