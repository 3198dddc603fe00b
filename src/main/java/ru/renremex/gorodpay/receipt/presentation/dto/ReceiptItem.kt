/*
 * Defines the row types of the receipt list, and each one reports a layout resource id through
 * BaseListItem.type. TextItem pairs a TextItemType with its value and optional link data. It takes
 * its header title from that type and treats a title of 0 as no header.
 */
package ru.renremex.gorodpay.receipt.presentation.dto

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.receipt.R

sealed class ReceiptItem : BaseListItem {

    data class QrCodeImageWidget(
        val qrCodePath: String
    ) : ReceiptItem() {
        override val type: Int = R.layout.receipt_qr_code_image_item_view
    }

    data class TextItem(
        val itemType: TextItemType,
        val value: ResourceString,
        val isLink: Boolean = false,
        val linkMaskingText: ResourceString? = null
    ) : ReceiptItem() {
        override val type: Int = R.layout.receipt_text_item_view
        val hasHeader: Boolean
            get() = itemType.title != 0

        val titleText: Int?
            get() = if (hasHeader) {
                itemType.title
            } else {
                null
            }
    }

    object EmptyDelimiter : ReceiptItem() {
        override val type: Int = R.layout.delimiter_item_view
    }
}
