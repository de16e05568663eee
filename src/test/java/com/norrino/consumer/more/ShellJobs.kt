package com.norrino.consumer.more

import android.os.Looper
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf

/** What the shell job tests share: waiting for work on other threads, and signing in as the data file's consumer. */
object ShellJobs {
    /** Runs the main looper until [done] holds (10 s at most); the last value of [done]. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(50)
        }
    }

    /** Signs in with the password of the backend's consumer, as the sign-in screen does. */
    fun signIn(email: String = "pat.lee@example.com", password: String = "password1"): Consumer =
        ManagerFactory.getInstance().rxConsumerManager.authenticateWithPassword(email, password)
            .subscribeOn(Schedulers.io()).blockingGet()
            .also { shadowOf(Looper.getMainLooper()).idle() }
}
