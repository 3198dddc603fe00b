/*
 * Extends the clear-text input layout with one styled attribute and adjustments to the end icon.
 * The constructor reads isEndIconOverlaid. After inflation, the parent installs its clear icon
 * first. Then, unless the attribute is set, the end icon view's minimum size is zeroed through
 * reflection, and the DEFAULT state is applied. Every non-null end icon passes through
 * setEndIconDrawable, which wraps it in a LayerDrawable with a bottom inset before the parent
 * receives it.
 */
package ru.renremex.gorodpay.coreui.view.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ImageView
import java.lang.reflect.Field
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

open class GpbInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GpbInputLayoutWithClearTextEndIcon(context, attrs) {
    /**
     * Read from the isEndIconOverlaid attribute and false by default; when true, setupEndIcon
     * leaves the end icon view's minimum size untouched.
     */
    private var isEndIconOverlaid: Boolean = false

    init {
        initializeAttributes(attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupEndIcon()
        // Runs after super.onFinishInflate so the EditText is already attached: this first
        // setState creates the state applier, which captures the EditText background at that
        // moment.
        setState(TextInputLayoutState.DEFAULT)
    }

    override fun setEndIconDrawable(endIconDrawable: Drawable?) {
        if (endIconDrawable != null) {
            // The wrapper is a new object, so the parent never matches it against its own clear
            // icon and always takes the replacement branch; setClearTextEndIcon re-adds its
            // listeners after this returns.
            super.setEndIconDrawable(endIconDrawable.applyPadding())
        } else {
            super.setEndIconDrawable(null)
        }
    }

    private fun setupEndIcon() {
        if (!isEndIconOverlaid) {
            try {
                // Lookup and access are reflective; if no field is found or any exception is
                // thrown, the minimum size stays as it was.
                val endIconView = getDeclaredField(END_ICON_VIEW_NAME)?.let {
                    it.isAccessible = true
                    it.get(this) as ImageView?
                }
                endIconView?.apply {
                    minimumWidth = 0
                    minimumHeight = 0
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GpbInputLayout,
            0, 0
        )
        isEndIconOverlaid = typedArray.getBoolean(R.styleable.GpbInputLayout_isEndIconOverlaid, false)
        typedArray.recycle()
    }

    private fun getDeclaredField(fieldName: String): Field? {
        // The search starts at the superclass of the runtime class, so a field declared on the
        // runtime class itself is never returned; it yields the first match walking upward, or
        // null at the root.
        var clazz: Class<*> = javaClass
        while (clazz.superclass != null) {
            try {
                return clazz.superclass.getDeclaredField(fieldName)
            } catch (_: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        return null
    }

    private fun Drawable.applyPadding(): Drawable {
        // The height decides the inset: an icon exactly END_ICON_HEIGHT_40.dp2px() tall gets
        // 8.dp2px() on its bottom edge, and any other height gets 4.dp2px().
        val endPadding = if (intrinsicHeight == END_ICON_HEIGHT_40.dp2px())
            8.dp2px()
        else
            4.dp2px()
        return LayerDrawable(arrayOf(this)).apply {
            setLayerInset(0, 0, 0, 0, endPadding)
        }
    }

}
