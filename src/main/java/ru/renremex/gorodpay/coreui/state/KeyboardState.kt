/*
 * Turns keyboard visibility into a flow: each global layout pass of the root view reads its window
 * insets and emits Opened or Closed, with repeats dropped.
 */
package ru.renremex.gorodpay.coreui.state

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

enum class KeyboardState { Opened, Closed }

val View.keyboardState: Flow<KeyboardState>
    get() = keyboardStateOf(this)

private fun keyboardStateOf(rootView: View): Flow<KeyboardState> = callbackFlow {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // Null insets count as Closed, since only a true visibility result opens.
        if (ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
            trySend(KeyboardState.Opened)
        } else {
            trySend(KeyboardState.Closed)
        }
    }
    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // Unregisters the listener once collection stops, so the view tree stops calling it.
    awaitClose {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}.distinctUntilChanged()

fun KeyboardState.toVisibility(): Boolean = this == KeyboardState.Opened
