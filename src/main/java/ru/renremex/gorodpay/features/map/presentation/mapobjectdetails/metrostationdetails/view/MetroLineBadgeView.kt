/*
 * Shows a titled badge with a nested list of station entries and reports taps on an entry as that
 * entry's id. populate sets the title and submits the entries to a recycler built on first use.
 * onBadgeClicked stores the callback that each row's click listener reads at tap time, so the
 * callback can be set before or after populate.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.ItemMetroLineBadgeBinding

class MetroLineBadgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The callback is read at click time rather than captured, so replacing it affects rows that
     * are already bound.
     */
    private var onBadgeClick: ((String) -> Unit)? = null

    private val binding by lazy { ItemMetroLineBadgeBinding.bind(this) }

    /**
     * The recycler is built lazily so the binding resolves only after inflation; the only row
     * registered is the station info layout.
     */
    private val badgeRecycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig().apply {
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_metro_line_badge_info) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    // The casts rely on the info layout being the only row type and on its root
                    // being a MetroLineBadgeInfoView.
                    val infoItem = item as MetroLineBadgeInfoItem
                    val infoView = view as MetroLineBadgeInfoView
                    // The listener is reset on every bind, so a recycled view reports the id of
                    // its current item.
                    infoView.setThrottleClickListener { onBadgeClick?.invoke(infoItem.id) }
                    infoView.populate(infoItem)
                }

                override fun clearItem(view: View) {
                }

                override fun focusItem(view: View) {
                }

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                }
            })
        }
        Recycler(
            binding.mapMetroStationDetailsBadgeInfoRecyclerView,
            config.rows,
            callback,
            null
        )
    }

    fun populate(item: MetroLineBadgeItem) {
        binding.mapMetroStationDetailsBadgeTitle.text = item.title.getString(context)
        badgeRecycler.submitData(item.infoItems)
    }

    fun onBadgeClicked(onClick: (id: String) -> Unit) {
        onBadgeClick = onClick
    }
}
