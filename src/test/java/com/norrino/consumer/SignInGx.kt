package com.norrino.consumer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Signs in the backend data file's consumer (10001, Pat Lee) by password, as the login screen leaves it. */
fun signInTestConsumer() {
    ManagerFactory.getInstance().authenticationRepository.login(AuthenticationEntity("hash-10001", 10001, AuthenticationType.PASSWORD, Date()))
    ConsumerManager.getInstance().setCachedConsumer(Consumer().apply {
        entityId = 10001; entityHash = "hash-10001"; firstName = "Pat"; lastName = "Lee"; username = "pat.lee@example.com"
        primaryZip = "46280"; authenticationType = AuthenticationType.PASSWORD
    })
}

/** Runs the main looper until [done] holds or 10 s pass (work on background threads posts back to it). */
fun idleUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** The first shown view under [root] whose text is [text]. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

