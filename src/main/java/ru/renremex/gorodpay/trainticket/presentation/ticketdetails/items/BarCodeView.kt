/*
 * Shows a QR code bitmap inside margins taken from the layout attributes, with a logo image the
 * user can drag across it. The caller sets the code through populate, which can rotate it, and
 * registers a callback through setValidationBarcodeClick. Touch handling redraws the logo at the
 * finger on every move and calls the callback only once per gesture. Up or cancel clears the logo
 * and performs a click. The validation flag and the logo snapshot are shared between these touch
 * events.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap

import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.BarCodeViewBinding

class BarCodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = BarCodeViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Built on first use, which is a move event, so logoSize has already been read from the
     * attributes in init.
     */
    private val logoBitmap by lazy {
        // We need to draw with this bitmap on canvas
        AppCompatResources.getDrawable(context, R.drawable.ic_qr_confirmation_logo)!!
            .toBitmap(logoSize, logoSize)
    }

    private var qrCodeBitmap: Bitmap? = null
    private var logoCanvasBitmap: Bitmap? = null
    private val paint = Paint()
    /**
     * True until the callback has fired in the current gesture; it is set back to true on up or
     * cancel.
     */
    private var validation = true
    private var validationBarcodeListener: (() -> Unit) = {}
    private var logoSize = 0

    init {
        // Attributes that are absent fall back to 0 pixels.
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.BarCodeView,
            0,
            0,
        )
        var horizontalPadding = 0
        var verticalPadding = 0
        try {
            horizontalPadding = typedArray
                .getDimensionPixelSize(R.styleable.BarCodeView_innerPaddingHorizontal, 0)
            verticalPadding = typedArray
                .getDimensionPixelSize(R.styleable.BarCodeView_innerPaddingVertical, 0)
            logoSize = typedArray.getDimensionPixelSize(R.styleable.BarCodeView_logoSize, 0)
        } finally {
            // Runs in finally so the typed array is recycled even if reading a dimension throws.
            typedArray.recycle()
        }
        (binding.qrImage.layoutParams as LayoutParams).apply {
            // The same horizontal padding goes on the left and right, and the same vertical
            // padding on the top and bottom.
            setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }.also { binding.qrImage.layoutParams = it }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Captured once on the first touch and reused for every later gesture, so its size is
        // fixed by the logo view's size at that moment.
        if (logoCanvasBitmap == null) logoCanvasBitmap = binding.logoImage.drawToBitmap()
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                validation = true
                binding.logoImage.apply {
                    val canvas = Canvas(
                        logoCanvasBitmap ?: return@apply,
                    )
                    // Clearing the snapshot to transparent hides the dragged logo when the finger
                    // lifts.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                    this.setImageBitmap(logoCanvasBitmap)
                }
                // Lets the parent intercept touches again; it was blocked on down so scrolling
                // would not steal the drag.
                parent?.requestDisallowInterceptTouchEvent(false)
                performClick()
                true
            }

            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (validation) {
                    // Fires once per gesture, because validation stays false until up or cancel.
                    validationBarcodeListener.invoke()
                    validation = false
                }
                binding.logoImage.apply {
                    val canvas =
                        Canvas(
                            logoCanvasBitmap ?: return@apply,
                        )
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                    // Centres the logo on the finger; with a 48 px logo and a touch at (100, 60)
                    // it is drawn from (76, 36).
                    canvas.drawBitmap(
                        logoBitmap,
                        event.x - (logoBitmap.width / 2),
                        event.y - (logoBitmap.height / 2),
                        paint,
                    )
                    this.setImageBitmap(logoCanvasBitmap)
                }
                true
            }

            else -> true
        }
        // Every event is consumed, including those matched by the else branch.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    internal fun populate(
        qrCode: Bitmap?,
        rotation: Float = 0f,
    ) {
        // A null code clears the image; a 90-degree turn of a 200×100 bitmap gives a 100×200
        // result.
        qrCodeBitmap = qrCode?.rotationBitmap(rotation)
        binding.qrImage.setImageBitmap(qrCodeBitmap)
    }

    fun setValidationBarcodeClick(listener: () -> Unit) {
        validationBarcodeListener = listener
    }

    private fun Bitmap.rotationBitmap(angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // Filtering is on, so angles that are not multiples of 90 degrees are smoothed.
        return Bitmap.createBitmap(
            this,
            0,
            0,
            width,
            height,
            matrix,
            true,
        )
    }
}
