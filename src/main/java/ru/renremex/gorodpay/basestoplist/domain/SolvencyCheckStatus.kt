/*
 * Outcome of a solvency check: succeeded, failed, or still in process.
 */
package ru.renremex.gorodpay.basestoplist.domain

enum class SolvencyCheckStatus { SUCCESS, FAIL, IN_PROCESS }
