package ru.renremex.gorodpay.features.help.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Сущность хранения темы вопросов.
 * @param title - Название темы
 * @param problems - Вопросы-ответы в теме
 */
@Parcelize
data class QuestionTheme(
    val title: String,
    val iconUrl: String? = null,
    val problems: List<HelpProblem>
) : Parcelable
