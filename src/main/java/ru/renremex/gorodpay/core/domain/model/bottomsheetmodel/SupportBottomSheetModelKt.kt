/*
 * String keys for a support dialog request and its result, exposed on the JVM as
 * SupportBottomSheetModelKt.
 */
@file:JvmName("SupportBottomSheetModelKt")

package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

const val SUPPORT_DIALOG_REQUEST_KEY = "support_dialog_request_key"
const val SUPPORT_DIALOG_RESULT_KEY = "support_dialog_result_key"
