/*
 * Supplies SimplePinFieldView's default DotsAttributes, built with every argument set to zero.
 */
@file:JvmName("SimplePinFieldViewKt")

package ru.renremex.gorodpay.authorization.presentation.view.pinview

fun getDefaultDotsAttributes() = DotsAttributes(0, 0, 0, 0, 0, 0)
