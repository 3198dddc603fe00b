/*
 * A plain enum that is not Parcelable and mirrors the API TaxSystemType constants one-to-one.
 */
package ru.renremex.gorodpay.core.domain.model.receiptmodel

enum class TaxSystemFlowType {
    COMMON, USN_INCOME, USN_INCOME_EXPENSE, ENVD, ESN, PATENT, UNKNOWN
}
