/*
 * A ticket card view that shows a QrTicketDetailsItem through populate and turns a drag over its
 * validation area into a validation action. A touch listener moves a logo image under the finger
 * by redrawing it into one reusable bitmap. That bitmap is shown in the logo ImageView. The
 * listener set through setOnValidateListener fires on the first move of each gesture. Two pieces
 * of state are shared between touch events: the lazily captured canvas bitmap and the validation
 * flag. The flag is reset only when the gesture ends with up or cancel.
 * Declares a file-private logo size constant, visible only within this file.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.ItemQrTicketDetailsBinding

internal class QrTicketDetailsItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {

    private val binding =
        ItemQrTicketDetailsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on the first touch from the logo ImageView's current drawing, so its size matches
     * that view. It is then cleared and redrawn in place on every frame instead of being allocated
     * again.
     */
    private var logoCanvasBitmap: Bitmap? = null

    private val paint = Paint()
    /**
     * A fixed 64dp square. The !! throws if the drawable cannot be loaded. Because the property is
     * lazy, this happens on the first move event, not during construction.
     */
    private val logoBitmap by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_qr_confirmation_logo)!!.toBitmap(
            dp2px(LOGO_SIZE),
            dp2px(LOGO_SIZE)
        )
    }

    /**
     * True while the current gesture has not yet invoked the listener.
     */
    private var validation = true

    /**
     * A no-op until setOnValidateListener replaces it.
     */
    private var validationBarcodeListener = {}

    fun setOnValidateListener(listener: () -> Unit) {
        validationBarcodeListener = listener
    }

    init {
        this.cardElevation = 0f
        setBackgroundResource(R.drawable.background_ticket_stroke)
        // Dragging over the validation area draws the logo under the finger and fires the listener once per gesture
        binding.qrTicketDetailsValidationContainer.setOnTouchListener { _, event ->
            if (logoCanvasBitmap == null && binding.qrTicketDetailsLogoImage.isLaidOut) {
                // drawToBitmap needs the logo view to be laid out with a non-zero size, so the
                // captured size is whatever the view measured at the first touch.
                logoCanvasBitmap = binding.qrTicketDetailsLogoImage.drawToBitmap()
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops a scrolling parent from taking over the drag once it starts on the
                    // validation area.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Guarded so that a gesture with many move events calls the listener only
                    // once.
                    if (validation) {
                        validationBarcodeListener.invoke()
                        validation = false
                    }

                    binding.qrTicketDetailsLogoImage.setImageBitmap(
                        logoCanvasBitmap?.let {
                            Canvas(it).apply {
                                // Wipes the previous frame so that only one logo copy stays
                                // visible.
                                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                // Offsets the logo so that its bottom-right corner sits at the
                                // touch point. For example, with a 192px logo, a touch at (300,
                                // 250) draws it at (108, 58).
                                drawBitmap(
                                    logoBitmap,
                                    event.x - logoBitmap.width,
                                    event.y - logoBitmap.height,
                                    paint
                                )
                            }
                            // Returns the same bitmap instance that was drawn into, so the
                            // ImageView shows the updated pixels.
                            logoCanvasBitmap
                        }
                    )
                }
                // Ending the gesture re-arms the listener, clears the logo, and gives interception
                // back to the parent.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    validation = true
                    binding.qrTicketDetailsLogoImage.setImageBitmap(
                        logoCanvasBitmap?.let {
                            Canvas(it).apply {
                                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                            }
                            logoCanvasBitmap
                        }
                    )
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // Reports the gesture as a click, because the listener consumes the event and
                    // the view's normal click handling would otherwise be skipped.
                    performClick()
                }
            }
            // Consuming every event, including ACTION_DOWN, is what makes the later move and up
            // events arrive at this listener.
            true
        }
    }

    fun populate(model: QrTicketDetailsItem) {
        with(binding) {
            qrTicketDetailsId.text = model.ticketIdText.getString(context)
            qrTicketDetailsId.setBackgroundColor(
                if (model.isActive) {
                    context.getColor(R.color.gpb_elements_two)
                } else {
                    context.getColor(R.color.gpb_divider)
                }
            )

            // INVISIBLE rather than GONE keeps the card's height stable while the content is
            // hidden.
            qrTicketDetailsInfoContainer.visibility =
                if (model.isContentVisible) View.VISIBLE else View.INVISIBLE
            qrTicketDetailsValidationContainer.visibility =
                if (model.isContentVisible) View.VISIBLE else View.INVISIBLE
            dashedLine.visibility = if (model.isContentVisible) View.VISIBLE else View.INVISIBLE

            // Null texts from a placeholder model clear the fields instead of keeping old values.
            qrTicketDetailsDate.text = model.dateText?.getString(context)
            qrTicketDetailsRoute.text = model.routeText?.getString(context)
            qrTicketDetailsCarrier.text = model.carrierText?.getString(context)
            qrTicketDetailsVehicle.text = model.vehicleText?.getString(context)
            qrTicketDetailsType.text = model.ticketTypeText?.getString(context)
            qrTicketDetailsPrice.text = model.price?.getString(context)
            qrTicketDetailsValidation.text = model.validationText?.getString(context)

            binding.qrTicketDetailsValidation.setTextColor(
                if (model.isActive) {
                    context.getColor(R.color.gpb_text_secondary)
                } else {
                    context.getColor(R.color.gpb_text_primary)
                }
            )

            binding.qrTicketDetailsValidationIcon.visibility =
                if (model.isActive) View.VISIBLE else View.INVISIBLE
            // An inactive ticket hides the logo with GONE, removing it from layout, while the icon
            // above uses INVISIBLE and keeps its space.
            binding.qrTicketDetailsLogoImage.visibility =
                if (model.isActive) View.VISIBLE else View.GONE
        }
    }
}

private const val LOGO_SIZE = 64
