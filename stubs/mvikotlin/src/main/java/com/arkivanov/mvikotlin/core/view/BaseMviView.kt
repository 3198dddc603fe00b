/*
 * Stand-in for MVIKotlin's BaseMviView (not served): dispatch sends an event to whoever follows
 * the view's events at that moment. A view that has no model to show keeps the default render,
 * which draws nothing.
 */
package com.arkivanov.mvikotlin.core.view

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.PublishSubject

open class BaseMviView<in Model : Any, Event : Any> : MviView<Model, Event> {

    private val subject = PublishSubject<Event>()

    override fun render(model: Model) = Unit

    override fun events(observer: Observer<Event>): Disposable = subject.subscribe(observer)

    fun dispatch(event: Event) {
        subject.onNext(event)
    }
}
