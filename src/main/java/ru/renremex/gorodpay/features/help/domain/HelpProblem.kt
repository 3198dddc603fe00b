package ru.renremex.gorodpay.features.help.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Сущность хранения Вопрос-ответ.
 * @param question = вопрос
 * @param answer = ответ
 */
@Parcelize
data class HelpProblem(
    val question: String,
    val answer: String
) : Parcelable
