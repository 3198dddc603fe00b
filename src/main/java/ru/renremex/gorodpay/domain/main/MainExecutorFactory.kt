/*
 * Keeps a file-private mutable flag, isNewAppFlow, which starts out true.
 */
package ru.renremex.gorodpay.domain.main

private var isNewAppFlow = true
