/*
 * Empty interface for the bottom sheet's component, declaring no members.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

interface TroikaTariffsBottomSheetComponent
