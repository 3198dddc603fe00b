/*
 * Entry point that gives out a provider of the requisites-screen binder, so a fresh binder can be
 * fetched on request.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<EnteringCardRequisitesBinder>
}
