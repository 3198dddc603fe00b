/*
 * A view that turns a back press into an event of its own, so the store decides what back means
 * on its screen.
 */
package com.dravotra.mvi.backpress

import com.dravotra.mvi.BaseView

interface BaseBackView<Model : Any, Event : Any> : BaseView<Model, Event> {
    fun dispatchBackPressed()
}
