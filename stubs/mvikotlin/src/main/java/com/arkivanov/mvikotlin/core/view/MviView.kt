/*
 * Stand-in for MVIKotlin's MviView (not served): a view renders models and lets one observer
 * follow the events the user makes.
 */
package com.arkivanov.mvikotlin.core.view

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

interface MviView<in Model : Any, out Event : Any> {

    fun render(model: Model)

    fun events(observer: Observer<Event>): Disposable
}
