/*
 * Activity base: in onCreate it creates an MviLifecycleObserver for the binder with the activity
 * as owner, then hands the binder its view implementation.
 */
package com.dravotra.mvi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity<V : BaseView<*, *>> : AppCompatActivity() {
    abstract val viewImpl: V
    abstract val binder: Binder<V>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MviLifecycleObserver(binder, this)
        binder.onViewCreated(viewImpl)
    }
}
