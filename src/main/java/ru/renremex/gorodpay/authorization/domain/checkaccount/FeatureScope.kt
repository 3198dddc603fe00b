/*
 * Dagger scope annotation kept in class files but not visible through reflection.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
