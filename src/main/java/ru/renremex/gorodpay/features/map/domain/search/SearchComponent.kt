/*
 * Declares an empty interface with no members in the search package.
 */
package ru.renremex.gorodpay.features.map.domain.search

interface SearchComponent
