/*
 * Binds each about row by casting the item and view to the about types, setting the title, and
 * attaching a throttled click that dispatches the item's type as OnAboutItemClicked through the
 * about view. Focus, clear and payload updates do nothing.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.profile.domain.about.AboutStore
import ru.renremex.gorodpay.features.profile.presentation.about.view.AboutItem
import ru.renremex.gorodpay.features.profile.presentation.about.view.AboutItemView

internal class AboutItemViewHolderCreator(
    @LayoutRes layoutRes: Int,
    private val impl: AboutViewImpl,
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {

    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        // The casts assume only AboutItem data bound to an AboutItemView reaches this creator; any
        // other pair throws ClassCastException.
        val currentItem = (item as AboutItem)
        val currentView = view as AboutItemView
        // Set again on every bind, so a recycled view dispatches the type of the item it currently
        // shows.
        currentView.setThrottleClickListener {
            impl.dispatch(AboutStore.Intent.OnAboutItemClicked(currentItem.aboutType))
        }
        currentView.populate(currentItem)
    }

    override fun focusItem(view: View) {}

    override fun clearItem(view: View) {}

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {}
}
