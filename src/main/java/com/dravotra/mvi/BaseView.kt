/*
 * Names MVIKotlin's MviView contract for the Binder and base screens in this package.
 */
package com.dravotra.mvi

import com.arkivanov.mvikotlin.core.view.MviView

interface BaseView<Model : Any, Event : Any> : MviView<Model, Event>
