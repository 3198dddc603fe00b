/*
 * Declares a member-less interface, so implementing it requires no methods.
 */
package ru.renremex.gorodpay.features.home.domain

interface HomeComponent
