/*
 * Sends events to Firebase Analytics. Parameters are packed into a Bundle of strings, and a name
 * starting with '1' is rewritten first. Errors are not forwarded.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

class FirebaseAnalyticsDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsDelegate {

    /**
     * Lazy, so the Firebase instance is obtained on the first event rather than at injection time.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    override fun sendEvent(event: AnalyticsEvent) {
        val bundle = event.params?.toBundle()
        firebaseAnalytics.logEvent(event.name.getEventName(), bundle)
    }

    override fun sendError(error: AnalyticError) {

    }

    /**
     * Moves a leading '1' to the end so the name does not begin with a digit. For example, "1open"
     * becomes "open1", and other names pass through unchanged.
     */
    private fun String.getEventName(): String =
        if (this.first() == '1') {
            removePrefix("1") + "1"
        } else {
            this
        }

    /**
     * Every value goes in with putString, so numbers and booleans reach Firebase as text.
     */
    private fun Map<String, AnalyticsParam>.toBundle(): Bundle {
        val bundle = Bundle()
        forEach { (paramName, paramValue) ->
            bundle.putString(paramName, paramValue.formatParam(context))
        }
        return bundle
    }

}
