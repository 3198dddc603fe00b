/*
 * The application's cache directory as its own type, so the HTTP clients can get it from the
 * dependency graph for their disk caches without needing a Context.
 */
package ru.renremex.gorodpay.core.domain

import java.io.File

class CacheDir(val file: File)
