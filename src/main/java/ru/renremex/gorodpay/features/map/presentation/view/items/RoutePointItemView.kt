/*
 * Shows one route point row, either a real point or the add-point placeholder. populate binds a
 * whole RoutePointItem and stores its id and new-point flag. populatePayload applies only the
 * non-null fields of a diff payload and leaves those stored values untouched. The two click
 * setters read the stored values at click time, so callbacks fire only after populate has run at
 * least once.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.UUID
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.ChangeOrderDiffUtil
import ru.renremex.gorodpay.features.map.presentation.view.utils.setTextColorResource

class RoutePointItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Children are looked up on first access, so the layout must already hold these ids. A missing
     * id makes the cast throw.
     */
    private val pointName: TextView by unsafeLazy { findViewById<View>(R.id.map_route_point_name) as TextView }
    private val deleteIcon: ImageView by unsafeLazy { findViewById<View>(R.id.map_route_point_delete_icon) as ImageView }
    private val dragIcon: ImageView by unsafeLazy { findViewById<View>(R.id.map_route_point_drag_icon) as ImageView }
    private val leadingIcon: ImageView by unsafeLazy { findViewById<View>(R.id.map_route_point_leading_icon) as ImageView }
    private val leadingIconText: TextView by unsafeLazy { findViewById<View>(R.id.map_route_point_leading_text) as TextView }
    private val leadingIconContainer: FrameLayout by unsafeLazy { findViewById<View>(R.id.map_route_point_leading_container) as FrameLayout }

    /**
     * Stays null until populate, and clicks are ignored while it is null.
     */
    private var pointId: UUID? = null
    private var isNewPoint: Boolean = false

    fun populate(model: RoutePointItem) {
        deleteIcon.visibility = if (model.deleteIconVisible)
            View.VISIBLE else View.GONE
        dragIcon.visibility = if (model.dragIconVisible)
            View.VISIBLE else View.GONE
        // This local shadows the field. The field is only updated at the end of populate.
        val isNewPoint = model.pointType == RoutePointListType.NewPoint
        pointName.text = model.routeName.getString(context)
        pointName.setTextColorResource(
            if (isNewPoint) R.color.gpb_text_secondary else R.color.gpb_text_primary
        )
        leadingIcon.visibility =
            if (isNewPoint) View.VISIBLE else View.GONE
        leadingIconText.visibility =
            if (isNewPoint) View.GONE else View.VISIBLE
        leadingIconText.text = model.position.toIconLetter()
        val leadingIconContainerColor = if (isNewPoint) {
            R.color.gpb_background_secondary
        } else R.color.gpb_background_disabled
        leadingIconContainer.backgroundTintList =
            ContextCompat.getColorStateList(context, leadingIconContainerColor)
        this.pointId = model.id
        this.isNewPoint = isNewPoint
    }

    /**
     * The container tint is always recomputed from the payload type. Name colour and leading icon
     * visibility are refreshed only together with a new name or a new position. A type change
     * without those fields leaves the icons as they were.
     */
    fun populatePayload(payload: ChangeOrderDiffUtil.Payload) {
        val isNewPoint = payload.type == RoutePointListType.NewPoint
        val containerColor =
            if (isNewPoint) R.color.gpb_background_secondary else R.color.gpb_background_disabled
        leadingIconContainer.backgroundTintList =
            ContextCompat.getColorStateList(context, containerColor)
        payload.newName?.let { name ->
            pointName.text = name.getString(context)
            pointName.setTextColorResource(
                if (isNewPoint) R.color.gpb_text_secondary else R.color.gpb_text_primary
            )
        }
        payload.newPosition?.let { position ->
            leadingIcon.visibility = if (isNewPoint)
                View.VISIBLE else View.GONE
            leadingIconText.visibility = if (isNewPoint)
                View.GONE else View.VISIBLE
            leadingIconText.text = position.toIconLetter()
        }
        payload.isDeleteIconVisible?.let { deleteIconVisible ->
            deleteIcon.visibility = if (deleteIconVisible)
                View.VISIBLE else View.GONE
        }
        payload.isDragIconVisible?.let { dragIconVisible ->
            dragIcon.visibility = if (dragIconVisible)
                View.VISIBLE else View.GONE
        }
    }

    // Maps 0..31 to the Cyrillic capital letters starting from '\u0410'
    private fun Int.toIconLetter(): String {
        return if (this in 0..('\u042F' - '\u0410'))
            ('\u0410' + this).toString() else ""
    }

    /**
     * Tapping the name reports the id and placeholder flag captured by the last populate call, not
     * those of the last payload.
     */
    fun setOnPointClickListener(onClick: (id: UUID, isNew: Boolean) -> Unit) =
        pointName.setThrottleClickListener {
            pointId?.let { id ->
                onClick(id, isNewPoint)
            }
        }

    /**
     * Delete taps reach the callback only after populate has set an id, whatever the icon's
     * visibility.
     */
    fun setOnDeleteClickListener(onClick: (id: UUID) -> Unit) =
        deleteIcon.setThrottleClickListener {
            pointId?.let { id ->
                onClick(id)
            }
        }

}
