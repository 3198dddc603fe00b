/*
 * Empty marker interface for the text input bottom sheet component.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

interface TextInputBottomSheetComponent
