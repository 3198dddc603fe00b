/*
 * Shows a receipt QR code by having Glide load the model's qrCodePath into this image view, with
 * populate called once per bound item.
 */
package ru.renremex.gorodpay.receipt.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import ru.renremex.gorodpay.receipt.presentation.dto.ReceiptItem

class ReceiptQrCodeImageItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    fun populate(model: ReceiptItem.QrCodeImageWidget) {
        // Glide is bound to the view's context, so the load follows that context's lifecycle.
        Glide.with(context)
            .load(model.qrCodePath)
            .into(this)
    }
}
