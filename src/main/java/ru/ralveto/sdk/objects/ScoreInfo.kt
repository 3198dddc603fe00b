/*
 * The service's risk score for a signed-in user on this device: the score itself, the action it
 * advises, the channel it was computed for, and the comments, queues, rules and tags behind it.
 */
package ru.ralveto.sdk.objects

data class ScoreInfo(
    val action: String,
    val channel: String,
    val comments: List<String>,
    val id: String,
    val queues: List<String>,
    val rules: List<String>,
    val score: Int,
    val tags: List<String>
)
