/*
 * Dagger scope annotation for the text input bottom sheet, binary-retained.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
