/*
 * Models one parsed question-answer record of a FAQ theme, and maps parsed records to domain
 * HelpProblem objects one by one, keeping their order.
 */
package ru.renremex.gorodpay.features.help.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.features.help.domain.HelpProblem

@JsonClass(generateAdapter = true)
class HelpProblemResponse(
    @Json(name = "question")
    val question: String,
    @Json(name = "answer")
    val answer: String
)

fun List<HelpProblemResponse>.toDomain(): List<HelpProblem> = map { it.toDomain() }

fun HelpProblemResponse.toDomain() = HelpProblem(question, answer)
