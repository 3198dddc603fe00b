/*
 * Text label with a rounded solid background whose corner radius comes from the cornerRadius
 * styled attribute or a default. The init block reads the attributes and replaces the background
 * with a rounded ShapeDrawable. Later, populate sets the text and tints that background with a
 * color resource.
 */
package ru.renremex.gorodpay.coreui.view.label

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px

/**
 * Это класс вью-метки с текстом и фоном с радиусом закругления углов.
 */
class TextLabelView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * Declared before init, so it already holds the default when getViewAttributes uses it as the
     * fallback value.
     */
    private var cornerRadius = dp2px(DEFAULT_CORNER_RADIUS_DP)

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : this(context, attributeSet, defStyleAttr, 0)

    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.TextLabelView,
            defStyleAttr,
            defStyleRes
        ).also { attrsArray ->
            getViewAttributes(attrsArray)
        }
    }

    /**
     * Обновление данных метки.
     *
     * @param labelText Текст для метки [ResourceString].
     * @param labelColor Цвет метки.
     */
    fun populate(labelText: ResourceString?, labelColor: Int?) {
        // A null labelText clears the label's text, and a null labelColor falls back to the
        // transparent color.
        text = labelText?.getString(resources)
        background.colorFilter = PorterDuffColorFilter(
            context.getColor(labelColor ?: R.color.gpb_transparent),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Считывает из аттрибутов значения радиусов углов фона и применяет закруглённый фон.
     *
     * @param attrArray Массив аттрибутов для чтения [TypedArray].
     */
    private fun getViewAttributes(attrArray: TypedArray) {
        // A RuntimeException while reading the dimension or building the background is swallowed,
        // leaving the previous background in place, and recycle still runs afterwards.
        try {
            cornerRadius = attrArray.getDimension(
                R.styleable.TextLabelView_cornerRadius,
                cornerRadius.toFloat()
            ).toInt()

            setRoundedBackground(cornerRadius)
        } catch (exception: RuntimeException) {}

        attrArray.recycle()
    }

    /**
     * Меняет фон метки на закруглённый.
     *
     * @param cornerRadius Радиус закругления угла.
     */
    private fun setRoundedBackground(cornerRadius: Int) {
        // RoundRectShape takes eight radii, an x and y pair for each corner, so filling all eight
        // with one value such as 40f rounds every corner equally. Null inset and inner radii give
        // a solid shape.
        val radius = ShapeDrawable(
            RoundRectShape(
                FloatArray(ROUND_RECT_SHAPE_CORNERS_COUNT) { cornerRadius.toFloat() },
                null, null
            )
        )

        background = radius
    }
}

private const val DEFAULT_CORNER_RADIUS_DP = 20

private const val ROUND_RECT_SHAPE_CORNERS_COUNT = 8
