package com.obridex.androidmessaging.v2

import android.app.Application
import android.util.Base64
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationsTokenExpiryTest {
    /** An access token for identity 1001 that has already expired, so the client reports expiry at once. */
    private val expiredToken = listOf("{}", """{"exp":1,"grants":{"identity":"1001"}}""", "sig")
        .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

    private fun expireAndUpdate(tokens: List<Result<String>>): FakeDataSource = FakeDataSource(tokens).also { dataSource ->
        runTest {
            val graph = MessagingGraph(dataSource, StandardTestDispatcher(testScheduler))
            runCurrent() // the manager starts listening for token events
            graph.loginManager.login(MessagingUser.Consumer("1001", "h"), dataSource).getOrThrow()
            // The client's expiry events arrive on its timer thread; wait until both are queued.
            Thread.sleep(300)
            advanceUntilIdle()
        }
    }

    @Test
    fun expiredTokenIsReplacedOnce() {
        val dataSource = expireAndUpdate(listOf(Result.success(expiredToken), Result.success("1001")))
        // About-to-expire and expired collapse into one update.
        assertEquals(2, dataSource.tokenRequests)
    }

    @Test
    fun failedUpdateAfterExpiryIsRetriedThreeTimes() {
        val dataSource = expireAndUpdate(listOf(Result.success(expiredToken), Result.failure(IllegalStateException("503"))))
        assertEquals(5, dataSource.tokenRequests)
    }
}
