/*
 * Rewrites a text view's displayed text with spans for links, clickable ranges and coloured
 * fragments, and attaches touch and editor listeners. The link and clickable-range helpers copy
 * the current text into a SpannableStringBuilder, add or swap spans, and set it back, so they must
 * run after the text is set. They also install LinkMovementMethod, without which spans receive no
 * clicks. Each touch helper replaces the view's single touch listener, so only the last one
 * installed is active.
 */
package ru.renremex.gorodpay.coreui.utils.textviewutils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.view.spannable.URLSpanNoUnderline

/**
 * Sets drawable to text start
 */
fun TextView.setDrawableStart(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
}

/**
 * Replaces each [URLSpan] with a link span without underline
 */
fun TextView.configureLinks() {
    movementMethod = LinkMovementMethod.getInstance()
    val text = text
    val strBuilder = SpannableStringBuilder(text)
    val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    // Each URLSpan keeps its range but is swapped for a URLSpanNoUnderline that carries the same
    // url.
    for (span in urls) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        strBuilder.removeSpan(span)
        strBuilder.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
    }
    setText(strBuilder)
}

fun TextView.configureLinksWithClickResult(onClickResult: (String) -> Unit) {
    movementMethod = LinkMovementMethod.getInstance()
    val text = text
    val strBuilder = SpannableStringBuilder(text)
    val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    for (span in urls) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        strBuilder.removeSpan(span)
        // Works like configureLinks, except that the replacement span also receives onClickResult.
        strBuilder.setSpan(URLSpanNoUnderline(span.url, onClickResult), start, end, 0)
    }
    setText(strBuilder)
}

fun TextView.setClickableText(
    startIndex: Int,
    endIndex: Int,
    colorRes: Int = R.color.gpb_text_accent,
    onClick: () -> Unit
) {
    movementMethod = LinkMovementMethod.getInstance()
    val strBuilder = SpannableStringBuilder(text)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        // super is not called, so only the colour changes and no underline is applied.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, colorRes)
        }

        override fun onClick(view: View) {
            onClick.invoke()
        }
    }
    // startIndex and endIndex must lie within the current text, with startIndex not past endIndex,
    // or setSpan throws.
    strBuilder.setSpan(clickableSpan, startIndex, endIndex, 0)
    text = strBuilder
}

fun TextView.setClickableText(
    text: String,
    startIndex: Int,
    endIndex: Int,
    colorRes: Int = R.color.gpb_text_accent,
    onClick: () -> Unit
) {
    movementMethod = LinkMovementMethod.getInstance()
    val strBuilder = SpannableStringBuilder(text)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, colorRes)
        }

        override fun onClick(view: View) {
            onClick.invoke()
        }
    }
    strBuilder.setSpan(clickableSpan, startIndex, endIndex, 0)
    // this is required because the parameter named text shadows the property; the given string
    // replaces whatever was shown.
    this.text = strBuilder
}

fun TextView.setForegroundColorSpan(
    fulltext: String,
    subtext: String,
    @ColorRes colorRes: Int = R.color.gpb_text_primary
) {
    // The SPANNABLE buffer type makes text come back as a Spannable, so the cast succeeds and the
    // span applies to the shown text in place.
    setText(fulltext, TextView.BufferType.SPANNABLE)
    val str = text as Spannable
    // Only the first occurrence is coloured, and subtext must appear in fulltext for the range to
    // be valid. For example, "Pay 100" with "100" colours indices 4 to 7.
    val i = fulltext.indexOf(subtext)
    str.setSpan(ForegroundColorSpan(context.getColor(colorRes)), i, i + subtext.length, SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun TextView.setSuffixSpannableText(prefix: String, suffix: String, suffixColor: Int) {
    // suffixColor is a colour value, not a resource id, unlike the colour parameters of the other
    // helpers.
    val suffixSpannableString: SpannableString = SpannableString(suffix).apply {
        setSpan(
            ForegroundColorSpan(suffixColor),
            0,
            length,
            0
        )
    }

    val totalText = SpannableStringBuilder()
        .append(prefix)
        .append(suffixSpannableString)

    // Skips setText when the current text compares equal to the newly built one.
    if (text != totalText) {
        setText(totalText)
    }
}

/**
 * Sets <b>Spannable</b> text
 *
 * @param originalText - original text
 * @param textToHighlight - text for highlight
 */
fun TextView.setSpannableText(
    originalText: String,
    textToHighlight: String,
    foregroundColorSpan: ForegroundColorSpan? = null,
    textAppearanceSpan: TextAppearanceSpan? = null
) {
    val startIndex = originalText.indexOf(textToHighlight)
    val spannableText = SpannableString(originalText)
    // If textToHighlight is missing, plain text is set. For example, "Total 100" with "100"
    // applies whichever spans were given to indices 6 to 9.
    if (startIndex != -1) {
        foregroundColorSpan?.let {
            spannableText.setSpan(
                foregroundColorSpan,
                startIndex,
                startIndex + textToHighlight.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textAppearanceSpan?.let {
            spannableText.setSpan(
                textAppearanceSpan,
                startIndex,
                startIndex + textToHighlight.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    text = spannableText
}

fun TextView.setOnStartDrawableClickListener(onClick: () -> Unit) {
    setOnTouchListener { _, motionEvent ->
        val drawableStartWidth = this.compoundDrawables[0].bounds.width()
        // Index 0 of compoundDrawables is the left drawable, and its bounds width sets the tap
        // zone. Only an ACTION_UP inside that zone is consumed; other events return false and fall
        // through to the view's own handling.
        var activityPerformed = false
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            if (motionEvent.x <= drawableStartWidth) {
                onClick()
                activityPerformed = true
            }
        }
        return@setOnTouchListener activityPerformed
    }
}

fun TextView.setOnEndDrawableClickListener(onClick: () -> Unit) {
    setOnTouchListener { _, motionEvent ->
        val drawableEndWidth = this.compoundDrawables[2].bounds.width()
        // Index 2 is the right drawable. An ACTION_UP whose x is at or past the view width minus
        // that drawable's width runs onClick and is consumed; everything else returns false.
        var activityPerformed = true
        if (motionEvent.action == MotionEvent.ACTION_UP && motionEvent.x >= this.width - drawableEndWidth) {
            onClick()
        } else {
            activityPerformed = false
        }
        return@setOnTouchListener activityPerformed
    }
}

fun TextView.setActionDoneClickListener(listener: () -> Unit) {
    // The event is null when the action comes from the IME, hence the safe call. Returning true
    // consumes the action, and false leaves the default handling in place.
    setOnEditorActionListener { _, actionId, event ->
        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                listener()
            }
            true
        } else false
    }
}
