/*
 * The token's stored form: its string is cipher text that reads back to the same token, and a
 * string altered after it was written does not read back.
 */
package ru.ralveto.sdk.objects

import android.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralveto.sdk.GidTestEnvironment

@RunWith(RobolectricTestRunner::class)
class OpenAuthTokenTest {

    private val env = GidTestEnvironment()
    private val token = OpenAuthToken("id-token", "access-token", "bearer", "refresh-token", 3600)

    @After
    fun tearDown() = env.close()

    @Test
    fun stringFormIsCipherTextThatReadsBackToTheToken() {
        val stored = token.toString()

        assertFalse(stored.contains("access-token"))
        assertNotEquals(stored, token.toString())
        assertEquals(token, OpenAuthToken.fromString(stored))
    }

    @Test(expected = Exception::class)
    fun alteredStringDoesNotReadBack() {
        val bytes = Base64.decode(token.toString(), Base64.NO_WRAP)
        bytes[bytes.size - 1] = (bytes[bytes.size - 1].toInt() xor 1).toByte()
        OpenAuthToken.fromString(Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
