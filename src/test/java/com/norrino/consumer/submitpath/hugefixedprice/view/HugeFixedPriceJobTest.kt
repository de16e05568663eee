package com.norrino.consumer.submitpath.hugefixedprice.view

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/** D9: the experimental fixed-price checkout starts with the task's interview; choosing an answer moves on to the next question. */
@RunWith(DeviceRunner::class)
class HugeFixedPriceJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun anAnswerLeadsToTheNextQuestion() {
        signIn()
        val screen = Robolectric.buildActivity(HugeFixedPriceActivity::class.java, HugeFixedPriceActivity.createIntent(app, 61240L)).setup().get()
        fun title() = screen.findViewById<TextView>(R.id.questionTitle)?.takeIf { it.isShown }?.text?.toString()
        fun answers() = screen.findViewById<RecyclerView>(R.id.answerRV)
        waitFor("the first question") { title() != null && (answers()?.childCount ?: 0) > 0 }
        val first = title()

        answers().getChildAt(0).performClick()
        waitFor("the next question") { title() != null && title() != first }
    }
}
