/*
 * Declares an empty interface that adds no members or behavior here.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

interface MultipleChoiceBottomSheetComponent
