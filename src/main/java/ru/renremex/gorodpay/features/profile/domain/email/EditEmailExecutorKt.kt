/*
 * Request code that identifies the email confirmation bottom sheet.
 */
package ru.renremex.gorodpay.features.profile.domain.email

const val CONFIRM_EMAIL_REQUEST_CODE = 0
