/*
 * Defines a javax.inject scope annotation kept in class files but not visible to reflection.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
