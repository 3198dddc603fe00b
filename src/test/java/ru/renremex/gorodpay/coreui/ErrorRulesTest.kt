/*
 * How coreui turns failures into what the screens show: processFail routes a mapped error to the
 * logout or the message callback, the type checks tell failures apart, and the common error models
 * land in the matching variant of EmptyErrorStateView or in a popup model.
 */
package ru.renremex.gorodpay.coreui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.core.domain.error.BusinessException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView
import ru.renremex.gorodpay.coreui.utils.errorutils.commonErrorDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.isRzhdException
import ru.renremex.gorodpay.coreui.utils.errorutils.isTicketNotFoundQrException
import ru.renremex.gorodpay.coreui.utils.errorutils.isTidNotFoundException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

@RunWith(RobolectricTestRunner::class)
class ErrorRulesTest {

    /**
     * Wraps the application in the app theme so the view can resolve themed attributes when it
     * inflates.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GorodPay)

    /** Only lastUsedAccount is read by processFail. */
    private val appState = Proxy.newProxyInstance(
        AppStateSource::class.java.classLoader,
        arrayOf(AppStateSource::class.java)
    ) { _, method, _ -> if (method.name == "getLastUsedAccount") "79001234567" else null } as AppStateSource

    /** Counts onLoggedOut, which processFail calls before it reads the account; it may fail. */
    private class Events(private val failOnLogout: Boolean) {
        /**
         * Counted before the optional failure, so a throwing logout still counts as one call.
         */
        var loggedOut = 0
        val handler = Proxy.newProxyInstance(
            AppEventsHandler::class.java.classLoader,
            arrayOf(AppEventsHandler::class.java)
        ) { _, method, _ ->
            if (method.name == "onLoggedOut") {
                loggedOut++
                if (failOnLogout) error("no connection")
            }
            Unit
        } as AppEventsHandler
    }

    /**
     * Ignores both arguments and always returns the given message, so each test picks the branch
     * processFail takes.
     */
    private fun handlerGiving(message: ErrorMessage) = object : ErrorHandler {
        override fun processError(throwable: Throwable, transportCardType: String?): ErrorMessage = message
    }

    private class Outcome {
        /**
         * The sentinel tells "onLogout never called" apart from "called with a null account".
         */
        var logoutAccount: String? = "not called"
        var message: Pair<Throwable, ErrorMessage.InfoErrorMessage>? = null
    }

    /**
     * Runs processFail to completion in runBlocking. Dispatchers.Unconfined keeps its IO work on
     * the calling thread, and both callbacks are recorded into the Outcome.
     */
    private fun fail(message: ErrorMessage, events: Events, throwable: Throwable = IllegalStateException()) = Outcome().also { outcome ->
        runBlocking {
            processFail(
                errorHandler = handlerGiving(message),
                appStateSource = appState,
                appEventsHandler = events.handler,
                throwable = throwable,
                ioDispatcher = Dispatchers.Unconfined,
                onLogout = { outcome.logoutAccount = it },
                onMessage = { error, info -> outcome.message = error to info },
            )
        }
    }

    @Test
    fun processFailLogsOutWithTheLastAccountOrWithoutItWhenLogoutFails() {
        val events = Events(failOnLogout = false)
        // A logout message calls onLoggedOut once, passes the last used account to onLogout, and
        // sends no message.
        val outcome = fail(ErrorMessage.LogoutErrorMessage, events)
        assertEquals(1, events.loggedOut)
        assertEquals("79001234567", outcome.logoutAccount)
        assertNull(outcome.message)

        val failing = Events(failOnLogout = true)
        // Null instead of "not called" shows that onLogout still runs when onLoggedOut throws,
        // without the account, and the failure does not escape processFail.
        assertNull(fail(ErrorMessage.LogoutErrorMessage, failing).logoutAccount)
        assertEquals(1, failing.loggedOut)
    }

    @Test
    fun processFailHandsAnInfoMessageOnWithItsThrowable() {
        val info = ErrorMessage.InfoErrorMessage(ResourceString.Raw("Ошибка"))
        val throwable = BusinessException(type = "TidNotFoundException")
        val outcome = fail(info, Events(failOnLogout = false), throwable)
        // The same throwable instance is handed on together with the unchanged info message, and
        // no logout happens.
        assertSame(throwable, outcome.message!!.first)
        assertEquals(info, outcome.message!!.second)
        assertEquals("not called", outcome.logoutAccount)
    }

    @Test
    fun typeChecksTellFailuresApart() {
        // NotFoundException passes both not-found checks. BusinessException is matched by its type
        // string. The last pair shows that the rzhdErrorMessage field decides that check, whatever
        // the type.
        assertTrue(NotFoundException.isTicketNotFoundQrException)
        assertTrue(NotFoundException.isTidNotFoundException)
        assertTrue(BusinessException(type = "TidNotFoundException").isTidNotFoundException)
        assertFalse(BusinessException(type = "TicketHasNoQrException").isTidNotFoundException)
        assertTrue(BusinessException(type = "Any", rzhdErrorMessage = "Поезд отменён").isRzhdException)
        assertFalse(BusinessException(type = "Any").isRzhdException)
    }

    @Test
    fun commonErrorModelsShowInTheirVariantOfTheEmptyErrorView() {
        // The view holds its three variants as child views, and each state below shows exactly one
        // of them.
        val view = EmptyErrorStateView(context)
        val global = view.findViewById<View>(R.id.global_view)
        val local = view.findViewById<View>(R.id.local_view)
        val localList = view.findViewById<View>(R.id.local_list_view)
        var actions = 0
        // Counts the action calls to check that the global variant's button is wired to the
        // action.
        view.setAction { actions++ }

        view.setState(
            ErrorMessage.InfoErrorMessage(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Raw("Нет связи с сервером")
            ).toCommonGlobalEmptyErrorState()
        )
        assertTrue(global.isVisible && !local.isVisible && !localList.isVisible)
        // The resource title is resolved to its Russian text from the app resources.
        assertEquals("Что-то пошло не так", global.findViewById<TextView>(R.id.global_empty_error_title).text.toString())
        assertEquals("Нет связи с сервером", global.findViewById<TextView>(R.id.global_empty_error_text).text.toString())
        // The click goes to the inner view with id button inside the global button; one click
        // gives one action call.
        global.findViewById<View>(R.id.global_empty_error_button).findViewById<View>(R.id.button).performClick()
        assertEquals(1, actions)

        view.setState(toCommonLocalEmptyErrorState(ResourceString.Raw("Список пуст")))
        assertTrue(!global.isVisible && local.isVisible && !localList.isVisible)
        // A local state made from text alone hides the title.
        assertFalse(local.findViewById<View>(R.id.local_empty_error_title).isVisible)
        assertEquals("Список пуст", local.findViewById<TextView>(R.id.local_empty_error_text).text.toString())
    }

    @Test
    fun popupModelsCarryTheErrorAndTheUnderstandButton() {
        val popup = ErrorMessage.InfoErrorMessage(ResourceString.Raw("Заголовок"), ResourceString.Raw("Текст"))
            .toCommonPopupError(requestCode = 7)
        // The popup takes the second string as its text.
        assertEquals(ResourceString.Raw("Текст"), popup.text)
        assertEquals(ResourceString.Res(R.string.common_understand_button), popup.buttonText)
        assertEquals(7, popup.requestCode)

        // commonErrorDialog is a ready-made model whose text is the default subtitle resource.
        assertEquals(ResourceString.Res(R.string.common_error_default_subtitle), commonErrorDialog.text)
    }
}
