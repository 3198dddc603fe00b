/*
 * Follows a UnicastSubject for as long as the owner lives: a fragment follows it with its view's
 * lifecycle, anything else with its own. Values sent while nobody followed arrive at once, and
 * each value is handled once.
 */
package com.dravotra.mvi

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.rx.observer
import com.dravotra.mvi.store.UnicastSubject

fun <T> LifecycleOwner.observe(subject: UnicastSubject<T>, onNext: (T) -> Unit) {
    val owner = if (this is Fragment) viewLifecycleOwner else this
    val disposable = subject.subscribe(observer(onNext = onNext))
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposable.dispose()
        }
    })
}
