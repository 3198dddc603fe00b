/*
 * Empty interface with no members for implementers to provide.
 */
package ru.renremex.gorodpay.authorization.domain.login

interface LoginComponent
