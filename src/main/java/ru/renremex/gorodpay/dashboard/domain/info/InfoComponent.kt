/*
 * An empty internal interface for the info feature, with no members.
 */
package ru.renremex.gorodpay.dashboard.domain.info

internal interface InfoComponent
