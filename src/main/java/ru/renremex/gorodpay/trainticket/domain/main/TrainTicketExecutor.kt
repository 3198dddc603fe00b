/*
 * Declares a single top-level integer constant that is visible across this package.
 */
package ru.renremex.gorodpay.trainticket.domain.main

const val SUCCESS_BOUGHT_STATE_REQUEST = 1
