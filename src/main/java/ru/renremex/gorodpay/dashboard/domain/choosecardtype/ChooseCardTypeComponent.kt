/*
 * Empty marker interface for the choose-card-type feature component.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

interface ChooseCardTypeComponent
