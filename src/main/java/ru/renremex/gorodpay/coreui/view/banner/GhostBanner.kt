/*
 * Shows a banner card filled from a GhostBannerItem and switches between that card and a shimmer
 * placeholder. fill writes the model into the bound views and then passes the model's state to
 * setState, which changes visibility only when the state actually differs. The isShimmering XML
 * attribute can start the banner shimmering during construction. While attached, a global layout
 * listener reads the title's line count to pick the description width.
 */
package ru.renremex.gorodpay.coreui.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.databinding.GhostBannerBinding
import ru.renremex.gorodpay.coreui.utils.imageviewutils.settImageSource
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

class GhostBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Clickable and focusable are on only while a listener is set, so a null listener leaves the
     * card inert. The initial null does not run this setter, so until the first assignment the
     * card keeps what the inflated layout gives it.
     */
    var bannerClickListener: (() -> Unit)? = null
        set(value) {
            binding.bannerContentCard.isClickable = value != null
            binding.bannerContentCard.isFocusable = value != null
            field = value
        }

    /**
     * Same rule as bannerClickListener, applied to the close icon.
     */
    var closeIconClickListener: (() -> Unit)? = null
        set(value) {
            binding.closeIcon.isClickable = value != null
            binding.closeIcon.isFocusable = value != null
            field = value
        }

    /**
     * Starts as DEFAULT, so setState(DEFAULT) on a new banner changes nothing and leaves the views
     * as inflated.
     */
    private var state: GhostBannerState = GhostBannerState.DEFAULT

    private val binding = GhostBannerBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    // Widens the description when the title wraps onto more than one line.
    private var onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // layout is null before the title has been laid out, and then the width is left alone. A
        // title that wraps to two lines gets GHOST_BANNER_TEXT_EXTRA_WIDTH through dp2px, and a
        // single line gets the default width.
        binding.title.layout
            ?.let { textLayout ->
                val lineCount = textLayout.lineCount
                val newWidth = if (lineCount > 1) {
                    GHOST_BANNER_TEXT_EXTRA_WIDTH.dp2px()
                } else {
                    GHOST_BANNER_TEXT_DEFAULT_WIDTH.dp2px()
                }
                if (binding.description.layoutParams.width != newWidth) {
                    binding.description.layoutParams =
                        (binding.description.layoutParams as ViewGroup.LayoutParams).apply {
                            width = newWidth
                        }
                }
            }
    }

    init {
        // This runs after binding exists because applyAttributes can reach updateState, which uses
        // binding.
        attrs?.let { applyAttributes(it) }

        // The listener property is read at click time, so a later assignment takes effect without
        // registering again.
        binding.bannerContentCard.setThrottleClickListener {
            bannerClickListener?.invoke()
        }
        binding.closeIcon.setThrottleClickListener {
            closeIconClickListener?.invoke()
        }
    }

    private fun setState(value: GhostBannerState) {
        if (state != value) {
            state = value
            updateState(value)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This pairs with the removal in onDetachedFromWindow, so each attach adds the listener
        // once.
        binding.title.viewTreeObserver
            .addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        binding.title.viewTreeObserver
            .removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDetachedFromWindow()
    }

    fun fill(model: GhostBannerItem) {
        binding.apply {
            title.text = model.title.getString(context)
            // A null description clears the text. A null icon, titleColor or descriptionColor
            // keeps whatever an earlier fill set.
            description.text = model.description?.getString(context)
            model.icon?.let {
                icon.settImageSource(it)
            }

            bannerContentCard.setCardBackgroundColor(model.cardBackgroundColor.getColor(context))

            model.titleColor?.let {
                title.setTextColor(it.getColor(context))
            }
            model.descriptionColor?.let {
                description.setTextColor(it.getColor(context))
            }

            closeIcon.visibility = if (model.isCloseIconVisible) VISIBLE else GONE
        }

        // The state is applied after the content is written, so switching to DEFAULT reveals an
        // already filled card.
        setState(model.state)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.GhostBanner).apply {
            // finally recycles the TypedArray even if reading the attribute throws.
            try {
                if (getBoolean(R.styleable.GhostBanner_isShimmering, false)) {
                    setState(GhostBannerState.SHIMMER)
                }
            } finally {
                recycle()
            }
        }
    }

    private fun updateState(state: GhostBannerState) {
        binding.run {
            when (state) {
                GhostBannerState.DEFAULT -> {
                    bannerContentCard.visibility = VISIBLE
                    bannerShimmer.visibility = GONE
                    bannerShimmer.stopShimmer()
                }

                GhostBannerState.SHIMMER -> {
                    bannerContentCard.visibility = GONE
                    bannerShimmer.visibility = VISIBLE
                    bannerShimmer.startShimmer()
                }
            }
        }
    }
}

private const val GHOST_BANNER_TEXT_DEFAULT_WIDTH = 208

private const val GHOST_BANNER_TEXT_EXTRA_WIDTH = 226
