/*
 * Declares a public top-level integer constant, ERROR_CLOSE_CODE, with the value 1.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

const val ERROR_CLOSE_CODE = 1
