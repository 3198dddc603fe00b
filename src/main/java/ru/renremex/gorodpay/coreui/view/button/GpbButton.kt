/*
 * Builds a custom button out of a MaterialButton and a loader ProgressBar stacked in a
 * FrameLayout. Everything the button shows is described by a GbpButtonItem kept in state. fill
 * replaces the whole item, while setText, setIcon and setClickListener copy it with one part
 * changed and redraw only that part. updateState pushes every part of an item onto the child
 * views. XML attributes are read once, during construction, into fields that later text and icon
 * updates reuse.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.databinding.ViewGpbButtonLoaderBinding
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.intutils.nullIfZero
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

private const val TEXT_WITH_COUNTER_DIVIDER = " "
private const val BUTTON_ENABLED_ALPHA = 1f
private const val BUTTON_DISABLED_ALPHA = 0.5f
private const val ICON_PADDING = 4

class GpbButton @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

		private val button: MaterialButton
		private val loaderView: ProgressBar

		/**
		 * Public setters replace this value. setOnlyLoaderVisibility never writes it, so the last
		 * real item can be restored afterwards.
		 */
		var state = GbpButtonItem()
				private set

		private var counterTextColorEnabled: Int? = null
		private var counterTextColorDisabled: Int? = null
		private var counterTextBgEnabled: Int? = null
		private var counterTextBgDisabled: Int? = null
		private var iconPadding = ICON_PADDING
		private var iconTint: ColorStateList? = null
		private var cornerRadius: Int? = null

		/**
		 * Reads the inner button's enabled flag at the moment the text is rebuilt, so counter
		 * colours follow whatever that flag was then.
		 */
		private val counterTextColor: Int?
				get() = if (button.isEnabled) counterTextColorEnabled else counterTextColorDisabled

		private val counterTextBackground: Int?
				get() = if (button.isEnabled) counterTextBgEnabled else counterTextBgDisabled

		init {
				val context = context
				// The inner button receives the same attrs, so its MaterialButton XML attributes
				// take effect. The padding is then overwritten: 10dp horizontally and a raw -2 px
				// vertically.
				button = MaterialButton(context, attrs).apply {
						id = View.generateViewId()
						val horizontalPadding = 10.dp2px()
						val verticalPadding = (-2)
						setPadding(
								horizontalPadding,
								verticalPadding,
								horizontalPadding,
								verticalPadding
						)
				}

				loaderView = ViewGpbButtonLoaderBinding.inflate(LayoutInflater.from(context))
						.root.apply {
								id = View.generateViewId()
						}

				addView(button)
				addView(loaderView)

				// Gives the spinner the button's text colour list.
				loaderView.indeterminateTintList = button.textColors

				applyAttributes(attrs)

				// The FrameLayout also got attrs, so any padding it picked up is cleared here.
				setPadding(0, 0, 0, 0)
		}

		private fun applyAttributes(attrs: AttributeSet?) {
				val context = context
				val typedArray = context.theme.obtainStyledAttributes(
						attrs,
						R.styleable.GpbButton,
						0,
						0
				)
				// All four colours default to 0 rather than null, so the requireNotNull calls in
				// updateText pass after this runs.
				counterTextColorEnabled = typedArray.getColor(R.styleable.GpbButton_buttonCounterTextColorEnabled, 0)
				counterTextColorDisabled = typedArray.getColor(R.styleable.GpbButton_buttonCounterTextColorDisabled, 0)
				counterTextBgEnabled = typedArray.getColor(R.styleable.GpbButton_buttonCounterBgColorEnabled, 0)
				counterTextBgDisabled = typedArray.getColor(R.styleable.GpbButton_buttonCounterBgColorDisabled, 0)
				iconTint = typedArray.getColorStateList(R.styleable.GpbButton_buttonIconTint)
				iconPadding = typedArray.getDimensionPixelOffset(R.styleable.GpbButton_buttonIconPadding, ICON_PADDING.dp2px())
				// With a default of 0 this is never null, so updateState always sets the corner
				// radius, to 0 when the attribute is absent.
				cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.GpbButton_buttonCornerRadius, 0)

				state = GbpButtonItem(
						text = typedArray.getString(R.styleable.GpbButton_buttonText),
						iconRes = typedArray.getResourceId(R.styleable.GpbButton_buttonIcon, 0).nullIfZero(),
						iconGravity = ButtonIconGravity.get(typedArray.getInteger(R.styleable.GpbButton_buttonIconGravity, 0))
				)
				// Must run after the fields above are filled, because updateText and updateIcon
				// read them.
				updateState(state)
				typedArray.recycle()
		}

		fun fill(model: GbpButtonItem) {
				state = model
				updateState(model)
		}

		/**
		 * Defaults keep the current values. For example, setText(counter = "3") keeps the text,
		 * while passing null explicitly clears a value.
		 */
		fun setText(
				text: String? = state.text,
				counter: String? = state.counter,
		) {
				state = state.copy(
						text = text,
						counter = counter,
				)
				updateText(text, counter)
		}

		fun setIcon(
				@DrawableRes iconRes: Int? = state.iconRes,
				gravity: ButtonIconGravity = state.iconGravity,
		) {
				state = state.copy(iconRes = iconRes, iconGravity = gravity)
				updateIcon(iconRes, gravity)
		}

		fun setClickListener(listener: (() -> Unit)?) {
				state = state.copy(clickListener = listener)
				updateClickListener(listener)
		}

		@Deprecated("Не работает, использщвать setClickListener()")
		override fun setOnClickListener(l: OnClickListener?) {
				//Super also set clickListener to self
				super.setOnClickListener(l)
		}

		/**
		 * true applies a default item with only the loader visible and leaves state untouched.
		 * false then redraws from state. A null listener in the default item is skipped, so the
		 * previous click handler stays.
		 */
		fun setOnlyLoaderVisibility(isVisible: Boolean) {
				if (isVisible) {
						updateState(GbpButtonItem(isLoaderVisible = true))
				} else {
						updateState(state)
				}
		}

		/**
		 * Only the inner button is toggled. The container's own enabled flag is left as it was.
		 */
		override fun setEnabled(value: Boolean) {
				button.isEnabled = value
		}

		private fun updateState(model: GbpButtonItem) {
				updateAvailability(model.isEnabled)
				updateText(model.text, model.counter)
				updateIcon(model.iconRes, model.iconGravity)
				// A null listener is skipped, so the last installed handler is kept, not cleared.
				model.clickListener?.also { updateClickListener(it) }
				cornerRadius?.also { button.cornerRadius = it }
				loaderView.isVisible = model.isLoaderVisible
		}

		private fun updateAvailability(isEnabled: Boolean) {
				val alpha = if (isEnabled) {
						BUTTON_ENABLED_ALPHA
				} else {
						BUTTON_DISABLED_ALPHA
				}
				// Alpha is applied to the whole container. Assigning isEnabled goes through the
				// override above.
				this.alpha = alpha
				this.isEnabled = isEnabled
		}

		private fun updateText(text: String?, counter: String?) {
				// With null text the counter is ignored.
				if (text == null) {
						button.text = text
				} else {
						val counterBackground = requireNotNull(counterTextBackground)
						val counterColor = requireNotNull(counterTextColor)

						val counterBgSpan = RoundedBackgroundSpan(
								counterColor,
								counterBackground
						)

						// For text "Pay" and counter "2" this builds "Pay 2 ", with the rounded
						// span over index 4 to 5. The result is wrapped as an immutable
						// SpannedString.
						button.text = SpannedString(
								SpannableStringBuilder()
										.append(text)
										.apply {
												if (counter != null) {
														append(TEXT_WITH_COUNTER_DIVIDER)
														val start = length
														append(counter)
														setSpan(counterBgSpan, start, length, SPAN_INCLUSIVE_EXCLUSIVE)
														append(TEXT_WITH_COUNTER_DIVIDER)
												}
										}
						)
				}
		}

		private fun updateIcon(
				@DrawableRes iconRes: Int?,
				gravity: ButtonIconGravity,
		) {
				button.also { iv ->
						iv.icon = iconRes?.let { ContextCompat.getDrawable(context, it) }
						iv.iconGravity = gravity.value
						iv.iconPadding = iconPadding
						iv.iconTint = iconTint
						// The icon size is the drawable's minimum width, or 0 when there is no
						// icon.
						iv.iconSize = (iconRes?.let { ContextCompat.getDrawable(context, it) }?.minimumWidth ?: 0)
				}
		}

		private fun updateClickListener(listener: (() -> Unit)?) {
				// A throttled listener is always installed, even for null, in which case a click
				// does nothing.
				button.setThrottleClickListener {
						listener?.invoke()
				}
		}
}
