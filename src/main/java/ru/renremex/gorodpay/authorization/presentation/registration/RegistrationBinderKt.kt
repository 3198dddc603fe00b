/*
 * Defines the request code that ties the email popup to its fragment result.
 */
@file:JvmName("RegistrationBinderKt")

package ru.renremex.gorodpay.authorization.presentation.registration

const val EMAIL_POPUP_REQUEST_CODE = 1
