/*
 * Exposes a Provider of AnswersBinder so callers obtain the binder lazily through get().
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<AnswersBinder>
}
