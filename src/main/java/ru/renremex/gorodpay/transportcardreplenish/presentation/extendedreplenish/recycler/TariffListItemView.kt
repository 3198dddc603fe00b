/*
 * Row view holding a title and a nested list of tariffs. The owner calls onTariffClicked to
 * register a callback, setTariffsItemDecoration once for spacing, and populate to push tariffs
 * into the inner list. The inner list is built lazily on first use with a single row type for
 * TariffItem and TariffDiffUtilCallback, so selection changes arrive as Boolean payloads and only
 * swap a row's background. A click on a tariff row travels through the stored callback and leaves
 * as that tariff's id.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffListItem

/**
 * Gap between tariff rows in dp, converted to pixels when the decoration is added.
 */
private const val TARIFFS_SPACE_DP = 10

class TariffListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Read at click time rather than bind time, so a callback registered after rows are bound
     * still takes effect. While it is null, clicks do nothing.
     */
    private var onTariffClicked: ((String) -> Unit)? = null

    private val tariffsRecyclerView by unsafeLazy { findViewById<View>(R.id.tariff_recycler) as RecyclerView }
    private val titleTextView by unsafeLazy { findViewById<View>(R.id.title) as TextView }
    private val tariffsRecycler by unsafeLazy {
        val config = RecyclerConfig().apply {
            row(
                object : RowViewHolderCreator<TariffItemView, TariffItem, BaseViewHolderActionListener>(
                    R.layout.item_tariff
                ) {

                    override fun populate(
                        view: TariffItemView,
                        item: TariffItem,
                        listener: BaseViewHolderActionListener?
                    ) {
                        // The listener is reset on every full bind and captures this item's id, so
                        // a recycled row reports the tariff it currently shows.
                        view.setOnClickListener {
                            onTariffClicked?.invoke(item.tariffId)
                        }

                        view.populate(item)
                    }

                    // Payloads from TariffDiffUtilCallback carry the new isSelected flag. Any
                    // other payload type is ignored and leaves the row unchanged.
                    override fun populatePayload(
                        view: TariffItemView,
                        item: TariffItem,
                        payload: Any
                    ) {
                        (payload as? Boolean)?.let {
                            view.setSelection(it)
                        }
                    }

                    override fun clearItem(view: TariffItemView) {
                    }

                    override fun focusItem(view: TariffItemView) {
                    }
                }
            )
        }
        // The inner list diffs submitted tariffs by tariff id through TariffDiffUtilCallback.
        Recycler(tariffsRecyclerView, config.rows, TariffDiffUtilCallback(), null)
    }

    fun onTariffClicked(onClick: (tariffId: String) -> Unit) {
        onTariffClicked = onClick
    }

    fun populate(model: TariffListItem) {
        titleTextView.isVisible = model.isVisible

        // When the model is not visible, only the title is hidden and no tariffs are submitted, so
        // the inner list keeps whatever it held before.
        if (model.isVisible) {
            tariffsRecycler.submitData(model.tariffs)
        }
    }

    /**
     * Each call adds another decoration, so spacing would stack if this ran more than once per
     * view. TariffListRowViewHolderCreator calls it once, when the holder is created.
     */
    fun setTariffsItemDecoration() {
        val decoration = VerticalSpaceItemDecoration(context.dp2px(TARIFFS_SPACE_DP))
        tariffsRecyclerView.addItemDecoration(decoration)
        // With no item animator, selection payloads swap backgrounds immediately, with no change
        // animation.
        tariffsRecyclerView.itemAnimator = null
    }
}
