/*
 * A custom row view for one favorite place (home or work). populate reads the item's type,
 * address, content state and enabled state, then sets the icon, title, description text and the
 * visibility of two buttons. Two separate methods attach throttled click callbacks, one to the
 * action button and one to the choose-address button. Child views are looked up lazily, so the
 * row's layout must already hold these ids before any of these methods runs.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R

class FavoritePlaceItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Resolved on first access only; the cast throws if the id is missing or the view is not an
     * ImageView.
     */
    private val iconImageView by unsafeLazy { findViewById<View>(R.id.map_favorites_place_icon) as ImageView }
    private val tvTitle by unsafeLazy { findViewById<View>(R.id.map_favorites_place_title) as TextView }
    private val tvDescription by unsafeLazy { findViewById<View>(R.id.map_favorites_place_description) as TextView }
    private val actionButton by unsafeLazy { findViewById<View>(R.id.map_favorites_place_action_button) as ImageView }
    private val chooseAddressButton by unsafeLazy {
        findViewById<View>(R.id.map_favorites_place_choose_favorite_address_button) as TextView
    }

    /**
     * At most one button is visible. CONTENT+ENABLED shows the description and the action button.
     * EMPTY+ENABLED shows only the choose-address button. With NOT_ENABLED, both buttons are
     * hidden and the description follows the content state alone.
     */
    internal fun populate(model: FavoritePlaceItem) {
        iconImageView.setImageResource(model.placeType.getIcon())
        tvTitle.setText(model.placeType.getTitle())
        // A null address becomes an empty string, which replaces whatever text the view showed
        // before.
        tvDescription.text = model.address.orEmpty()
        tvDescription.visibility = if (model.state == FavoritePlaceItemState.CONTENT) {
            View.VISIBLE
        } else {
            View.GONE
        }
        actionButton.visibility =
            if (model.state == FavoritePlaceItemState.CONTENT && model.enabledState == FavoritePlaceItemEnabledState.ENABLED) {
                View.VISIBLE
            } else {
                View.GONE
            }
        chooseAddressButton.visibility =
            if (model.state == FavoritePlaceItemState.EMPTY && model.enabledState == FavoritePlaceItemEnabledState.ENABLED) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The wrapper lambda ignores the clicked view, so callers get a no-argument callback.
     */
    internal fun setOnActionClickListener(action: () -> Unit) {
        actionButton.setThrottleClickListener { action.invoke() }
    }

    internal fun setOnSelectAddressClickListener(action: () -> Unit) {
        chooseAddressButton.setThrottleClickListener { action.invoke() }
    }
}
