/*
 * Subject for one observer at a time. Values sent while nobody observes are held in values and
 * handed, in order, to the next observer as soon as it subscribes; every value is delivered once.
 * A second observer while one is still subscribed is an error. onComplete tells the observer, or
 * the next one after the held values, that nothing more will come.
 */
package com.dravotra.mvi.store

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.Disposable

open class UnicastSubject<T> {

    /**
     * Values not delivered yet, oldest first.
     */
    protected val values: MutableList<T> = mutableListOf()

    private var observer: Observer<T>? = null

    private var isCompleted = false

    private var isCompletionDelivered = false

    /**
     * True while one caller hands out values, so a value sent from inside an observer waits for
     * its turn instead of overtaking older ones.
     */
    private var isDraining = false

    fun onNext(value: T) {
        synchronized(this) {
            if (isCompleted) return
            values += value
        }
        drain()
    }

    fun onComplete() {
        synchronized(this) {
            if (isCompleted) return
            isCompleted = true
        }
        drain()
    }

    fun subscribe(observer: Observer<T>): Disposable {
        synchronized(this) {
            check(this.observer == null) { "UnicastSubject is already observed" }
            this.observer = observer
        }
        drain()
        return Disposable {
            synchronized(this@UnicastSubject) {
                if (this@UnicastSubject.observer === observer) this@UnicastSubject.observer = null
            }
        }
    }

    private fun drain() {
        synchronized(this) {
            if (isDraining) return
            isDraining = true
        }
        while (true) {
            val delivery: () -> Unit = synchronized(this) {
                val current = observer
                when {
                    current == null -> null
                    values.isNotEmpty() -> {
                        val value = values.removeAt(0)
                        fun() { current.onNext(value) }
                    }
                    isCompleted && !isCompletionDelivered -> {
                        isCompletionDelivered = true
                        fun() { current.onComplete() }
                    }
                    else -> null
                } ?: run {
                    isDraining = false
                    return
                }
            }
            try {
                delivery()
            } catch (throwable: Throwable) {
                // A failing observer must not leave the subject stuck with undelivered values.
                synchronized(this) { isDraining = false }
                throw throwable
            }
        }
    }
}
