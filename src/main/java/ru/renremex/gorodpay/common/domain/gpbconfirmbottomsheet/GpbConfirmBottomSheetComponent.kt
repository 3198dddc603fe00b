/*
 * Declares an empty component interface with no members or dependencies.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

interface GpbConfirmBottomSheetComponent {
}
