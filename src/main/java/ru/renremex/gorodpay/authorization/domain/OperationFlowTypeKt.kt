/*
 * Maps each flow to its screen resources and to the API operation type. Each mapping is an
 * exhaustive when, so a new flow must be handled in every mapping before it compiles.
 */
@file:JvmName("OperationFlowTypeKt")

package ru.renremex.gorodpay.authorization.domain

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.data.authorization.dto.OperationType

/**
 * All three flows use the same title resource.
 */
fun OperationFlowType.toEnterCodeTitle(): Int {
   return when (this) {
      OperationFlowType.REGISTRATION -> R.string.enter_code_title
      OperationFlowType.RESET_PASSWORD -> R.string.enter_code_title
      OperationFlowType.DELETE_ACCOUNT -> R.string.enter_code_title
   }
}

/**
 * Only the password-reset flow hides the terms and politics block on the code screen.
 */
fun OperationFlowType.toEnterCodeTermsAndPoliticsVisibility(): Boolean {
   return when (this) {
      OperationFlowType.REGISTRATION -> true
      OperationFlowType.RESET_PASSWORD -> false
      OperationFlowType.DELETE_ACCOUNT -> true
   }
}

/**
 * For account deletion this returns 0, which is not a usable string resource, so callers must
 * check for it first.
 */
fun OperationFlowType.toRegistrationTitle(): Int {
   return when (this) {
      OperationFlowType.REGISTRATION -> R.string.registration_title
      OperationFlowType.RESET_PASSWORD -> R.string.registration_recovery_title
      /** Для удаления профиля заголовка нет */
      OperationFlowType.DELETE_ACCOUNT -> 0
   }
}

/**
 * Maps each flow to the API constant explicitly, so a renamed constant in either enum cannot
 * silently map to the wrong one.
 */
fun OperationFlowType.toApiType(): OperationType {
   return when (this) {
      OperationFlowType.REGISTRATION -> OperationType.REGISTRATION
      OperationFlowType.RESET_PASSWORD -> OperationType.RESET_PASSWORD
      OperationFlowType.DELETE_ACCOUNT -> OperationType.DELETE_ACCOUNT
   }
}
