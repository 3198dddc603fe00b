package ru.renremex.gorodpay.webaction.domain

/**
 * Интерфейс компонента
 */
interface WebActionComponent
