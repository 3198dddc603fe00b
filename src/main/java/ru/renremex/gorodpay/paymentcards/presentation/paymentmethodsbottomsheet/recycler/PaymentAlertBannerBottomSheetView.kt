/*
 * Shows a PaymentAlertBannerBottomSheetItem as a title line and a text line. The init block
 * inflates the banner layout into this LinearLayout, the two TextViews are looked up lazily on
 * first use, and populate resolves each ResourceString against the view's context.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.paymentcards.R

class PaymentAlertBannerBottomSheetView @JvmOverloads constructor(
	context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

	/**
	 * Inflation runs at construction, before any lazy lookup can run, so findViewById can find
	 * both TextViews.
	 */
	init {
		inflate(context, R.layout.item_payment_alert_banner_bottom_sheet, this)
	}

	private val alertBannerTitle by unsafeLazy { findViewById<View>(R.id.alert_banner_title) as TextView }
	private val alertBannerText by unsafeLazy { findViewById<View>(R.id.alert_banner_text) as TextView }

	fun populate(model: PaymentAlertBannerBottomSheetItem) {
		// A null title or text sets the TextView to no text, so no value from an earlier populate
		// call stays on screen.
		alertBannerTitle.text = model.title?.getString(context)
		alertBannerText.text = model.text?.getString(context)
	}
}
