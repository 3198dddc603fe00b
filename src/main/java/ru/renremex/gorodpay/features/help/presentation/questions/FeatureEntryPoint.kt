/*
 * Lets the questions fragment pull a QuestionsBinder provider out of a built questions component.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<QuestionsBinder>
}
