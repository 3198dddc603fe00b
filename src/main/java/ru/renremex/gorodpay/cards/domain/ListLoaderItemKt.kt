@file:JvmName("ListLoaderItemKt")

package ru.renremex.gorodpay.cards.domain

internal const val ITEM_ID = -10L
