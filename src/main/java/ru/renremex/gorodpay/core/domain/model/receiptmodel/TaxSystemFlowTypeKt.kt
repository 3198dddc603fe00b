/*
 * Maps the API TaxSystemType onto the domain TaxSystemFlowType one constant at a time, each
 * constant to the one with the same name.
 */
@file:JvmName("TaxSystemFlowTypeKt")

package ru.renremex.gorodpay.core.domain.model.receiptmodel

import ru.renremex.gorodpay.core.data.api.receipt.TaxSystemType

/**
 * The when expression has no else branch, so adding a TaxSystemType constant stops compilation
 * here until that constant gets a mapping.
 */
fun TaxSystemType.toFlowType() = when (this) {
    TaxSystemType.COMMON -> TaxSystemFlowType.COMMON
    TaxSystemType.USN_INCOME -> TaxSystemFlowType.USN_INCOME
    TaxSystemType.USN_INCOME_EXPENSE -> TaxSystemFlowType.USN_INCOME_EXPENSE
    TaxSystemType.ENVD -> TaxSystemFlowType.ENVD
    TaxSystemType.ESN -> TaxSystemFlowType.ESN
    TaxSystemType.PATENT -> TaxSystemFlowType.PATENT
    TaxSystemType.UNKNOWN -> TaxSystemFlowType.UNKNOWN
}
