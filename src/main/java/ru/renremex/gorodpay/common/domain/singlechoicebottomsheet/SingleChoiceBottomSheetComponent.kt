/*
 * Empty marker interface with no members, for the single-choice bottom sheet feature.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet

interface SingleChoiceBottomSheetComponent
