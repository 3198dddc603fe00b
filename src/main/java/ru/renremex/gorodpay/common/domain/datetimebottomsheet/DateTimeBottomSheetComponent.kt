/*
 * Declares an empty interface for the date-time bottom sheet.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

interface DateTimeBottomSheetComponent
