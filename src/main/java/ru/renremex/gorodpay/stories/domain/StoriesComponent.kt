/*
 * Marker interface with no members, so implementing it imposes no obligations.
 */
package ru.renremex.gorodpay.stories.domain

interface StoriesComponent {
}
