/*
 * Maps parsed question-answer records to domain HelpProblem objects one by one, keeping their
 * order.
 */
package ru.renremex.gorodpay.features.help.data.dto

import ru.renremex.gorodpay.features.help.domain.HelpProblem

fun List<HelpProblemResponse>.toDomain(): List<HelpProblem> = map { it.toDomain() }

fun HelpProblemResponse.toDomain() = HelpProblem(question, answer)
