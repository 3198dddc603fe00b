/*
 * Empty marker interface with no members for the notifications feature component.
 */
package ru.renremex.gorodpay.notifications.domain

interface NotificationsComponent
