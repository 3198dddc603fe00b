/*
 * An empty interface that adds no members to anything implementing it.
 */
package ru.renremex.gorodpay.receipt.domain

interface ReceiptComponent{

}
