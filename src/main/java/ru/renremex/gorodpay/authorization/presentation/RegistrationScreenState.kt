/*
 * Two password registration steps: entering the password, then repeating it.
 */
package ru.renremex.gorodpay.authorization.presentation

internal enum class RegistrationScreenState {
    CREATE_PASSWORD,
    REPEAT_PASSWORD,
}
