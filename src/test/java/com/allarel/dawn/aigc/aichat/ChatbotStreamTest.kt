/*
 * Calls StreamUtils.messageFlow directly against stub-server paths, using the long-timeout client.
 * Every emitted Resource is collected into a list under runBlocking. A known path must give a
 * begin marker, a non-blank middle and an end marker. An unknown path must give exactly one Error.
 */
package com.allarel.dawn.aigc.aichat

import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.util.StreamUtils
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chatbot editor's reply, streamed from the server's writing model through StreamUtils. */
@RunWith(RobolectricTestRunner::class)
class ChatbotStreamTest {

    @Before
    fun server() {
        initTestApp()
        // The app reads its version on the main thread at start, before any request does.
        AppUtils.getAppVersionName()
    }

    /**
     * The { it } mapper passes each item through unchanged. catch { } swallows exceptions from the
     * flow, so toList returns whatever arrived before a failure. The error case therefore has to
     * come through as an emitted Resource.Error.
     */
    private fun stream(url: String): List<Resource<StreamResultData>> = runBlocking {
        StreamUtils().messageFlow("""{"content":"a lighthouse keeper finds a letter"}""", url,
            OKHttpPool.instance.getLongTimeOkHttpClient()) { it }.catch { }.toList()
    }

    @Test
    fun theReplyStreamsBetweenBeginAndEndMarkers() {
        // The cast to Success makes the test fail if any event is an Error.
        val pieces = stream("/tools/chatbot/stream/message").map { (it as Resource.Success).data?.messageContent }

        assertTrue(StreamUtils.isStreamBegin(pieces.first()))
        assertTrue(StreamUtils.isStreamEnd(pieces.last()))
        // Drops the markers and joins the middle pieces. For example, [begin, "A", "B", end] gives
        // "AB", which must not be blank.
        assertTrue(pieces.drop(1).dropLast(1).joinToString("").isNotBlank())
    }

    @Test
    fun aPathTheServerDoesNotKnowEndsTheStreamWithOneError() {
        val events = stream("/tools/chatbot/stream/nothing")

        assertEquals(1, events.size)
        assertTrue(events[0] is Resource.Error)
    }
}
