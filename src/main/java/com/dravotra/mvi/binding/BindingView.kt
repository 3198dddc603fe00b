/*
 * Adapts MviView to view binding: subclasses call dispatch to send events into a UnicastSubject,
 * which observers reach through events, and render forwards each model together with the current
 * binding.
 */
package com.dravotra.mvi.binding

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

abstract class BindingView<View : ViewBinding, Model : Any, Event : Any>(
    private val binding: () -> View
) : MviView<Model, Event> {

    private val subject = UnicastSubject<Event>()

    val context: Context get() = binding().root.context

    override fun events(observer: Observer<Event>): Disposable = subject.subscribe(observer)

    fun dispatch(event: Event) {
        subject.onNext(event)
    }

    /**
     * Final, so subclasses implement only the two-argument render.
     */
    final override fun render(model: Model) {
        render(binding(), model)
    }

    abstract fun render(binding: View, model: Model)
}
