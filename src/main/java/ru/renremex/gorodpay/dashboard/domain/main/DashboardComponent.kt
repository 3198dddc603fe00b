/*
 * Declares an empty marker interface with no members or behavior.
 */
package ru.renremex.gorodpay.dashboard.domain.main

interface DashboardComponent
