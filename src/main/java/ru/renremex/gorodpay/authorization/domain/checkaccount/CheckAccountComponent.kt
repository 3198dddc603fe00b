/*
 * Declares an empty marker interface with no members or behavior.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

interface CheckAccountComponent
