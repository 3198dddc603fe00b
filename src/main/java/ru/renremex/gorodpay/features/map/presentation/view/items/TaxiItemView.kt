/*
 * Binds a TaxiItem to the card bound through ItemTaxiBinding. Its texts are resolved from the
 * item's resource strings with this view's context, and the taxi button's clicks go through a
 * throttled listener.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.databinding.ItemTaxiBinding

class TaxiItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Bound lazily on first use, so the card's children must already be inflated before populate
     * or the listener setter is called.
     */
    private val binding by lazy {
        ItemTaxiBinding.bind(this)
    }

    fun populate(item: TaxiItem) {
        binding.apply {
            // Without a subtitle the container gets a larger vertical padding
            val verticalPadding = if (item.subtitle == null) {
                16
            } else {
                12
            }
            // For example, with no subtitle the padding is 16, 16, 16, 16 dp; with a subtitle it
            // is 16, 12, 16, 12 dp.
            taxiContainer.setPadding(
                dp2px(16),
                dp2px(verticalPadding),
                dp2px(16),
                dp2px(verticalPadding)
            )
            mapTaxiTitle.text = item.title.getString(context)
            mapTaxiSubtitle.text = item.subtitle?.getString(context)
            mapTaxiSubtitle.isVisible = item.subtitle != null
            mapTaxiButtonText.text = item.button.getString(context)
        }
    }

    fun setTaxiButtonClickListener(onClick: () -> Unit) {
        binding.mapTaxiButton.setThrottleClickListener(onClick)
    }
}
