/*
 * Empty interface with no members, usable only as a type marker.
 */
package ru.renremex.gorodpay.rates.domain.main

interface RatesComponent
