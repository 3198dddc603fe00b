/*
 * Result keys that the email screens send back through the router.
 */
@file:JvmName("EditEmailFragmentKt")

package ru.renremex.gorodpay.features.profile.presentation.email

const val RESULT_EMAIL_SAVED = "RESULT_EMAIL_SAVED"
const val RESULT_EMAIL_DELETE = "RESULT_EMAIL_DELETE"
