/*
 * Holds a private path suffix constant visible only within this file.
 */
package ru.renremex.gorodpay.municipalitiessettings.data

private const val STATIC_SUFFIX = "static/"
