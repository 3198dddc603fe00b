/*
 * Outcome of the auth pay step: succeeded, failed, or still in process.
 */
package ru.renremex.gorodpay.basestoplist.domain

enum class AuthPayStatus { SUCCESS, FAIL, IN_PROCESS }
