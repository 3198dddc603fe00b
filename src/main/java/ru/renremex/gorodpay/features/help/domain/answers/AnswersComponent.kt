/*
 * Declares an empty component interface for the answers feature, with no members.
 */
package ru.renremex.gorodpay.features.help.domain.answers

interface AnswersComponent {
}
