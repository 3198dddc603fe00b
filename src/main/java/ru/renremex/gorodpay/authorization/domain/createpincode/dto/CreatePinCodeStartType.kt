/*
 * Names the four ways the create-PIN screen can be started.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode.dto

enum class CreatePinCodeStartType {
    LOGIN,
    REGISTRATION,
    SETTINGS_CHANGE,
    SETTINGS_PIN_ON
}
