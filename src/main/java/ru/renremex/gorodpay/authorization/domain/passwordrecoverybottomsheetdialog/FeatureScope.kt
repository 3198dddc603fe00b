/*
 * Dagger scope marker, kept in bytecode but not visible to runtime reflection.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
