/*
 * Builds the confirm bottom sheet models for the ride details screen: one for a solvency check,
 * one for paying a debt and one for a ride aggregation. Each model carries its own request code,
 * so whoever handles a sheet's result can tell which dialog produced it. All texts are passed as
 * string resource references, not as resolved strings.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.ridedetails.R

/**
 * The primary button carries the solvency check action label and the secondary button the help
 * center label; every call builds a new model.
 */
internal fun getCheckSolvencyBottomSheetModel() = GpbConfirmBottomSheetModel(
    requestCode = CHECK_SOLVENCY_REQUEST_CODE,
    title = ResourceString.Res(R.string.ride_details_check_solvency_help_dialog_title),
    subtitle = ResourceString.Res(R.string.ride_details_check_solvency_help_dialog_text),
    positiveButtonText = ResourceString.Res(R.string.ride_details_check_solvency_action_button),
    negativeButtonText = ResourceString.Res(R.string.ride_details_help_center_action_button),
)

/**
 * Uses the same help center secondary label as the solvency sheet; only the request code, title,
 * message and primary label differ.
 */
internal fun getPayDebtBottomSheetModel() = GpbConfirmBottomSheetModel(
    requestCode = PAY_DEBT_REQUEST_CODE,
    title = ResourceString.Res(R.string.ride_details_debt_help_dialog_title),
    subtitle = ResourceString.Res(R.string.ride_details_debt_help_dialog_text),
    positiveButtonText = ResourceString.Res(R.string.ride_details_pay_debt_action_button),
    negativeButtonText = ResourceString.Res(R.string.ride_details_help_center_action_button),
)

/**
 * No button configs are passed, so both buttons keep the default values that
 * GpbConfirmBottomSheetModel declares.
 */
internal fun getAggregationBottomSheetModel() = GpbConfirmBottomSheetModel(
    requestCode = AGGREGATION_REQUEST_CODE,
    title = ResourceString.Res(R.string.ride_details_aggregation_help_dialog_title),
    subtitle = ResourceString.Res(R.string.ride_details_aggregation_help_dialog_text),
)
