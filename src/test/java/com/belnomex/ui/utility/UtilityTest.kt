/*
 * Checks two view helpers: a click listener that drops repeated clicks within a time window, and a
 * viewBinding delegate on a fragment. Time moves only when the main looper is idled. The
 * fragment's view is rebuilt by detaching and then attaching the fragment.
 */
package com.belnomex.ui.utility

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belnomex.ui.ThemedActivity
import com.belnomex.ui.databinding.LayoutAccordionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilityTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    class BoundFragment : Fragment() {
        // The delegate binds the view that onCreateView inflated, using
        // LayoutAccordionBinding::bind after the view exists.
        val binding by viewBinding(LayoutAccordionBinding::bind)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LayoutAccordionBinding.inflate(inflater, container, false).root
    }

    @Test
    fun safeClickListenerIgnoresRepeatsWithinTheInterval() {
        val view = View(activity)
        var clicks = 0
        view.setSafeOnClickListener { clicks++ }

        view.performClick()
        view.performClick()
        // The first two clicks happen at the same looper instant, so the second is dropped. Moving
        // looper time by 1000 ms puts the third click outside the window: three clicks count as
        // two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
        view.performClick()

        assertEquals(2, clicks)
    }

    @Test
    fun viewBindingFollowsTheFragmentsCurrentView() {
        val fragment = BoundFragment()
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)
        // A second read returns the same binding while the view is unchanged.
        assertSame(first, fragment.binding)

        // Detaching and attaching destroys and recreates the fragment's view. The delegate must
        // then bind the new view rather than keep the old binding.
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
        assertNotSame(first, fragment.binding)
        assertSame(fragment.requireView(), fragment.binding.root)
    }
}
