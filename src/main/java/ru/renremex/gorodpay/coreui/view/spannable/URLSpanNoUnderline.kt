/*
 * Link span drawn without underline that reports its URL to an optional callback when tapped, then
 * opens it with an ACTION_VIEW intent, falling back to a chooser when no activity matches.
 */
package ru.renremex.gorodpay.coreui.view.spannable

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class URLSpanNoUnderline(url: String, private val onClickResult: ((String) -> Unit)? = null) : URLSpan(url) {

    override fun updateDrawState(painter: TextPaint) {
        super.updateDrawState(painter)
        painter.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        // The callback runs before navigation, and navigation happens whether or not a callback is
        // set.
        onClickResult?.invoke(url)
        widget.cancelPendingInputEvents()
        val context = widget.context
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Tags the intent with this app's package name under Browser.EXTRA_APPLICATION_ID.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent.createChooser(intent, ""))
        }
    }
}
