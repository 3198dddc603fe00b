/*
 * Declares an empty interface for the action bottom sheet, with no members.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet

interface ActionBottomSheetComponent
