/*
 * A concrete main view whose only extra action dispatches an intent.
 */
package ru.renremex.gorodpay.presentation.main

import com.arkivanov.mvikotlin.core.view.BaseMviView
import ru.renremex.gorodpay.domain.main.MainStore

class MainViewImpl : BaseMviView<Any, MainStore.Intent>(), MainView {

    /**
     * Sends NavigateNotificationLink to the store.
     */
    fun navigateByNotificationLink() {
        dispatch(MainStore.Intent.NavigateNotificationLink)
    }

}
