/*
 * Shows one story preview tile. populate sets the title and loads a square, round-cornered image
 * from a URL template. It also switches padding and background so that unwatched stories stand
 * out. The image and text views are found by id on first use, so their layout must already be
 * inside this view.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.StoryPreviewItem

/**
 * Image edge length in dp, turned into pixels and given to the URL template twice, as width and
 * height.
 */
private const val STORY_IMAGE_SIZE = 108

/**
 * Corner radius in dp for the Glide RoundedCorners transform applied to the loaded image.
 */
private const val IMAGE_CORNER = 12

class StoryPreviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val imageView: ImageView by unsafeLazy { findViewById<View>(R.id.story_preview_item_image) as ImageView }
    private val titleTextView: TextView by unsafeLazy { findViewById<View>(R.id.story_preview_item_text) as TextView }

    init {
        // Clips children to the outline so the image and padding follow the background's shape.
        clipToOutline = true
    }

    fun populate(
        model: StoryPreviewItem
    ) {
        titleTextView.text = model.previewTitle
        // format fills the template's placeholders in order with the pixel width and height; a
        // null template passes null to loadImage.
        imageView.loadImage(
            model.imageUrlTemplate?.format(STORY_IMAGE_SIZE.dp2px(), STORY_IMAGE_SIZE.dp2px()),
            R.drawable.ic_image_placeholder_variant,
            RoundedCorners(IMAGE_CORNER.dp2px())
        )
        // A 2dp inset lets the unwatched background show as a border around the content. The else
        // branch sets padding back to zero so a view filled earlier as unwatched loses that
        // border.
        if (model.isUnWatchStory) {
            setPadding(
                2.dp2px(),
                2.dp2px(),
                2.dp2px(),
                2.dp2px(),
            )
            background = ContextCompat.getDrawable(context, R.drawable.background_story_new_preview)
        } else {
            setPadding(
                0.dp2px(),
                0.dp2px(),
                0.dp2px(),
                0.dp2px(),
            )
            background = ContextCompat.getDrawable(context, R.drawable.background_story_preview)
        }
    }
}
