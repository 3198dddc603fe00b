/*
 * Binds an InfoItem to a card with a title, an optional description, bullet rows and an action
 * button. populate pushes the model into child views found by id, and two setters register
 * callbacks for the button and for the clickable part of the description. The description callback
 * lives in a field that is read only when the text is tapped, so the setter and populate may run
 * in either order.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.setClickableText
import ru.renremex.gorodpay.coreui.view.button.GpbButton
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.ItemBulletListBinding
import ru.renremex.gorodpay.dashboard.presentation.view.items.InfoItem

class InfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title by unsafeLazy { findViewById<View>(R.id.title) as TextView }
    private val description by unsafeLazy { findViewById<View>(R.id.description) as TextView }
    private val bulletListContainer by unsafeLazy { findViewById<View>(R.id.bullet_list_container) as LinearLayout }
    private val button by unsafeLazy { findViewById<View>(R.id.action_button) as GpbButton }

    private var onClickableTexClick: (() -> Unit)? = null

    internal fun populate(model: InfoItem) {
        title.text = model.title.getString(resources)

        with(description) {
            // The clickable span runs from the given start index to the end of the resolved text.
            // For example, a 12-character description with start index 8 makes characters 8 to 12
            // clickable.
            if (model.descriptionClickableTextStartIndex != null && model.description != null) {
                setClickableText(
                    model.description.getString(context),
                    model.descriptionClickableTextStartIndex,
                    model.description.getString(context).length,
                    R.color.gpb_text_accent,
                    { onClickableTexClick?.invoke() }
                )
            } else if (model.description != null) {
                // With a null description the text is not touched, so earlier content stays.
                text = model.description.getString(context)
            }
        }

        if (model.bulletListItems != null) {
            populateBulletList(model.bulletListItems.filterNotNull())
        }

        with(button) {
            // The button is hidden when there is no action text, and its state then gets a null
            // text.
            isVisible = model.actionText != null
            fill(state.copy(text = model.actionText?.getString(resources)))
        }
    }

    fun setOnActionClicked(action: () -> Unit) {
        button.setClickListener { action.invoke() }
    }

    fun setOnClickableTextClicked(action: () -> Unit) {
        onClickableTexClick = action
    }

    // Bullets are added only once; an already filled container is left as is.
    private fun populateBulletList(bullets: List<ResourceString>) {
        if (bulletListContainer.childCount != 0) return
        bullets.forEach {
            // Each row is inflated without a parent and then attached, so it takes the container's
            // default layout params.
            val binding = ItemBulletListBinding.inflate(LayoutInflater.from(context))
            binding.populate(it)
            bulletListContainer.addView(binding.root)
        }
    }
}
