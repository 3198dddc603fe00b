/*
 * Key under which the edit-email store state is saved and restored.
 */
package ru.renremex.gorodpay.features.profile.domain.email

internal const val EDIT_EMAIL_STORE_STATE = "edit_email_store_state"
