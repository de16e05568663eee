/*
 * Points EnvUtils at a MockWebServer over plain HTTP, fetches task 40123 through the plain
 * webservice factory, and checks the request path and three parsed fields. getTask returns the
 * parsed task directly, so the call returns only after the queued response arrives.
 */
package com.norrino.consumer.webservice.task

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.webservice.WebserviceFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskWebserviceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server must be running before its host and port are handed to EnvUtils.
        server.start()
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        SessionManager.init(context)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun taskIsFetchedByItsOidAndParsed() {
        server.enqueue(MockResponse().setBody("""{"taskOid":40123,"taskName":"Paint a room","acceptGoal":3,"active":true}"""))

        val task = WebserviceFactory<TaskWebservice>().createRetrofit2Webservice(context, TaskWebservice::class.java).getTask(40123)

        // The path must end with a slash after the task id; without it the assertion fails.
        assertEquals("/resource/task/40123/", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals(40123, task.taskOid)
        assertEquals("Paint a room", task.taskName)
        assertEquals(3, task.acceptGoal)
    }
}
