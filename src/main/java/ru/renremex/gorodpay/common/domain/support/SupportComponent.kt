/*
 * Empty marker interface for the support feature's component.
 */
package ru.renremex.gorodpay.common.domain.support

interface SupportComponent
