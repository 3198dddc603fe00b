/*
 * Declares an empty interface that adds no members or behavior of its own.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen

interface LceStatePopupScreenComponent
