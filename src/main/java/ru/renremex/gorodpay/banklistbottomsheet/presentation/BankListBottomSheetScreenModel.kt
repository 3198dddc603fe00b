/*
 * Parcelable, so it can be kept in fragment arguments across recreation. requestCode is echoed to
 * the target fragment, and resultPayload may be null.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class BankListBottomSheetScreenModel(
    val requestCode: Int,
    val qrcPayload: String,
    val resultPayload: Parcelable?,
    val title: ResourceString?,
) : Parcelable
