/*
 * Declares private aliases that map the generic slots to Any and Unit.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

private typealias Confirm = Any
private typealias Send = Any
private typealias Receive = Any
private typealias Change = Unit
