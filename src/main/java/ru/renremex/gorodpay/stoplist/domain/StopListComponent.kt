/*
 * Declares an empty marker interface for the stop-list feature, with no members.
 */
package ru.renremex.gorodpay.stoplist.domain

interface StopListComponent
