/*
 * Creates a SupportComponent; SupportFragment calls this each time its binder factory runs.
 */
package ru.renremex.gorodpay.common.presentation.support

import ru.renremex.gorodpay.common.domain.support.SupportComponent

interface SupportComponentBuilder {
    fun build(): SupportComponent
}
