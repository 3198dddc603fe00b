/*
 * Declares an empty interface that has no members to implement.
 */
package ru.renremex.gorodpay.features.help.domain.questions

interface QuestionsComponent {
}
