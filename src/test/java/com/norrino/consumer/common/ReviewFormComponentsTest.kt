/*
 * Drives the start-review form's three input components under Robolectric, each test working one
 * component through its public calls and the child views it inflates. The activity and binding are
 * fields, so JUnit builds a fresh pair for each test method. The binding is inflated into the
 * themed activity and the main looper is idled before any test reads visibility. The tests then
 * check listener calls, validation results and the error or hint text each component shows.
 */
package com.norrino.consumer.common

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.common.radio.YesNoRadioComponent
import com.norrino.consumer.common.radio.YesNoRadioComponent.RadioSelection
import com.norrino.consumer.common.review.DropDownListener
import com.norrino.consumer.common.review.ReviewInputFieldComponent
import com.norrino.consumer.databinding.FragmentStartReviewBinding
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The review form's components (yes/no question, category dropdown, text field) as the start-review layout holds them. */
@RunWith(DeviceRunner::class)
class ReviewFormComponentsTest {
    /**
     * The theme is set on the activity before setup(), so onCreate and the later inflation of the
     * form see AppTheme rather than the default theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val form = FragmentStartReviewBinding.inflate(activity.layoutInflater).also {
        activity.setContentView(it.root)
        // Idling the main looper runs work posted while the layout was attached, so the first
        // visibility checks see settled views.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun yesNoQuestionAsksForAnAnswerAndReportsWhoGaveIt() {
        val question = form.wouldYouHireAgain
        val answers = mutableListOf<Pair<RadioSelection, Boolean>>()
        question.setRadioCheckListener(object : YesNoRadioComponent.RadioCheckListener {
            override fun radioCheckChangeListener(value: RadioSelection, fromUser: Boolean) {
                answers += value to fromUser
            }
        })
        val error = question.findViewById<TextView>(R.id.errorRadioSelection)

        // Passing false reads the selection without showing the error: with no answer it returns
        // null and the error stays GONE. The no-argument call below does the same read but makes
        // the error VISIBLE with the select-an-option text.
        assertNull(question.validateAndGetSelection(false))
        assertEquals(View.GONE, error.visibility)
        assertNull(question.validateAndGetSelection())
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.select_an_option), error.text.toString())

        // A user click clears the shown error and reports Yes with fromUser true; the next
        // validated read maps Yes to true.
        question.findViewById<RadioButton>(R.id.yesRadio).performClick()
        assertEquals(View.GONE, error.visibility)
        assertEquals(true, question.validateAndGetSelection())
        // A saved answer put back by the screen is not the user's.
        question.setSelection(false)
        // The listener was called exactly twice, in order: (Yes, true) from the click, then (No,
        // false) from setSelection(false).
        assertEquals(listOf(RadioSelection.Yes to true, RadioSelection.No to false), answers)
    }

    @Test
    fun categoryDropdownFiltersAsTypedAndTakesOnlyAListedCategory() {
        val dropdown = form.selectCategoryDropdown
        val field = dropdown.findViewById<EditText>(R.id.dropdownEditText)
        val list = dropdown.findViewById<RecyclerView>(R.id.dropdownRecyclerView)
        val picked = mutableListOf<String>()
        // The options are given before any typing, and "ELE" still matches "Electrical", so the
        // filter ignores case and leaves one row.
        dropdown.setUiState(listOf("Plumbing", "Electrical"))
        dropdown.setExternalDropdownListener(object : DropDownListener {
            override fun setClickListener(text: String) {
                picked += text
            }
        })
        assertEquals(View.GONE, list.visibility)

        field.setText("ELE")
        // await retries until the RecyclerView has bound a row at position 0, since the filtered
        // list is laid out after setText returns.
        val row = await { list.findViewHolderForAdapterPosition(0)?.itemView as? TextView }
        assertEquals("Electrical" to 1, row.text.toString() to list.adapter!!.itemCount)
        row.performClick()
        assertEquals(listOf("Electrical"), picked)
        assertEquals(View.GONE, list.visibility)
        // The row showed "Electrical" but validation returns "electrical", so the accepted value
        // is a lowercased form of the picked text.
        assertEquals("electrical", dropdown.validateAndGetSelection())

        field.setText("Roofing")
        // Text that is not one of the listed options fails validation with null and turns the
        // field's text red_400.
        assertNull(dropdown.validateAndGetSelection())
        assertEquals(activity.getColor(R.color.red_400), field.currentTextColor)
    }

    @Test
    fun textFieldCountsAndRefusesTooShortAnAnswer() {
        // The limits come in as attributes built by Robolectric: at least 10 and at most 200
        // characters.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rifMinCharCount, "10")
            .addAttribute(R.attr.rifMaxCharCount, "200").build()
        val input = ReviewInputFieldComponent(activity, attrs)
        val subtitle = input.findViewById<TextView>(R.id.subtitleTextView)
        // In the form's own workDoneInput the character counter is GONE; only the standalone
        // component built below is read for its count.
        assertEquals(View.GONE, form.workDoneInput.findViewById<View>(R.id.charCount).visibility)

        input.setText("Good")
        // The counter shows typed length over the maximum: "Good" is 4 characters, so it reads
        // "4/200".
        assertEquals("4/200", input.findViewById<TextView>(R.id.charCount).text.toString())
        // 4 is below the minimum of 10, so validation returns null and the subtitle asks the user
        // to say more.
        assertNull(input.validateAndGetInput())
        assertEquals(activity.getString(R.string.tell_us_a_little_more), subtitle.text.toString())

        input.setText("Good work, on time")
        // "Good work, on time" is 18 characters, inside 10..200, so the text comes back unchanged
        // and the subtitle changes to its next prompt.
        assertEquals("Good work, on time", input.validateAndGetInput())
        assertEquals(activity.getString(R.string.got_it_anything_else), subtitle.text.toString())
    }
}
