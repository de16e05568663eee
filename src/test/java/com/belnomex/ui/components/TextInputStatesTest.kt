package com.belnomex.ui.components

import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.belnomex.ui.R
import com.norrino.consumer.databinding.FragmentOnboardingSignInBinding
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** AngiTextInput as the onboarding sign-in layout holds it: its states follow focus, text and errors; its delete icon clears. */
@RunWith(DeviceRunner::class)
class TextInputStatesTest {
    @Test
    fun deleteIconShowsWhileFocusedWithTextAndClearsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.norrino.consumer.R.style.AppTheme) }.setup().get()
        val input = FragmentOnboardingSignInBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }.emailTextInput
        shadowOf(getMainLooper()).idle()
        val icon = input.findViewById<ImageView>(R.id.angi_text_input_right_iv)
        fun tap(x: Float, action: Int) = input.editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))

        input.requestEditTextFocus()
        input.editText.setText("ann@example.com")
        assertEquals(View.VISIBLE, icon.visibility)
        // Tapped at the text, the field keeps it; at the icon's end, it empties.
        tap(1f, MotionEvent.ACTION_UP)
        assertEquals("ann@example.com", input.getText())
        tap(input.editText.width - 1f, MotionEvent.ACTION_UP)
        assertEquals("", input.getText())
        assertEquals(View.GONE, icon.visibility)

        // An error shows its text and the warning icon.
        input.setError("Enter a valid email")
        assertEquals("Enter a valid email", input.helperTextView.text.toString())
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(activity.getColor(R.color.red_400), input.editText.currentTextColor)
        // Typing leaves the error.
        input.editText.setText("ann@example.org")
        assertEquals("", input.helperTextView.text.toString())
        assertEquals(activity.getColor(R.color.gray_500), input.editText.currentTextColor)
    }
}
