/*
 * MVI view contract for the support screen, with the model and intent types both left as Any.
 */
package ru.renremex.gorodpay.common.presentation.support

import com.dravotra.mvi.BaseView

interface SupportView : BaseView<Any, Any>
