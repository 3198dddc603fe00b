/*
 * Holds one question and its answer as a Parcelable value, so it can be passed in a Bundle.
 */
package ru.renremex.gorodpay.features.help.domain.answers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswersScreenModel(
    val question: String,
    val answer: String,
) : Parcelable
