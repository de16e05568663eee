/*
 * Helpers that identify on-screen form controls, read their values and capture their pixels and
 * geometry. A view's name is its resource entry name when it has one; otherwise it falls back to a
 * path string built by walking parents up to the content root. content() turns a control's current
 * state into text, and screenshot renders a view into a new bitmap. The geometry helpers give
 * global and parent-relative visible rectangles. Sensitivity flags live in one shared map keyed by
 * the view's hash code as a string, so all callers share the same flags.
 */
package com.norrimex.trustedform.sdk.api.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CalendarView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText

import kotlin.reflect.KClass

/**
 * findAllowedViews matches these by exact runtime class, so a subclass of a listed type matches
 * only if it is listed itself.
 */
val allowedViewTypes: List<KClass<*>> = listOf(
    Slider::class,
    CheckBox::class,
    Switch::class,
    SwitchMaterial::class,
    RadioGroup::class,
    MaterialRadioButton::class,
    MaterialCheckBox::class,
    AppCompatEditText::class,
    TextInputEditText::class,
    AutoCompleteTextView::class,
    MaterialAutoCompleteTextView::class,
    TimePicker::class,
    CalendarView::class,
    EditText::class
)

val protectedViewTypes: List<KClass<*>> = listOf(
    Button::class,
    MaterialButton::class,
    AppCompatButton::class
)

/**
 * Written by the isSensitive setter and read by its getter, keyed by hash; a view that was never
 * set reads as false.
 */
val sensitiveViews: HashMap<String, Boolean> = HashMap()
val View?.name: String
    get() {
        if (this == null) {
            return ""
        }
        // Views without an id (NO_ID) become null here, so the resource lookup is skipped and the
        // path fallback is used.
        val viewId: Int? =
            when (val id = this.id) {
                View.NO_ID -> {
                    null
                }

                else -> {
                    id
                }
            }

        return viewId
            ?.let {
                // Ids that are not found in the resources make this throw NotFoundException; that
                // is caught and the name falls back to relativePath.
                try {
                    this.resources.getResourceEntryName(it)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            ?.takeIf { it.isNotBlank() }
            ?: this.relativePath
    }
val View.globalVisibleRectAsValue: Rect
    get() = Rect()
        .apply {
            this@globalVisibleRectAsValue.getGlobalVisibleRect(this)
        }
val View.relativePath: String
    get() = generateViewPathFromViewHierarchy()

/**
 * Example: a child whose global rect is (left 100, top 200, right 300, bottom 400) in a parent at
 * left 50, top 120 gives (50, 80, 250, 280).
 */
fun View.getRelativeDrawingRect(parentView: ViewGroup): Rect {
    val globalVisible = this.globalVisibleRectAsValue
    val parentGlobalVisible = parentView.globalVisibleRectAsValue
    return globalVisible
        .apply {
            top -= parentGlobalVisible.top
            left -= parentGlobalVisible.left
            right -= parentGlobalVisible.left
            bottom -= parentGlobalVisible.top
        }
}

val View.hash
    get() = this.hashCode()
        .toString()

/**
 * Checkable controls give "true" or "false", a Slider gives its float value such as "0.5", and
 * text fields give their text; null and any unmatched type give an empty string.
 */
fun View?.content(): String {
    return when (this) {
        is EditText -> {
            this.text.toString()
        }

        is Slider -> {
            this.value.toString()
        }

        is CheckBox -> {
            this.isChecked.toString()
        }

        is MaterialCheckBox -> {
            this.isChecked.toString()
        }

        is MaterialRadioButton -> {
            this.isChecked.toString()
        }

        is RadioButton -> {
            this.isChecked.toString()
        }

        is Switch -> {
            this.isChecked.toString()
        }

        is SwitchCompat -> {
            this.isChecked.toString()
        }

        is AutoCompleteTextView -> {
            this.text.toString()
        }

        else -> {
            String()
        }
    }
}

/**
 * True only for a non-null view that is shown and whose global visible rect overlaps the root
 * view's bounds.
 */
val View?.isOnDisplay: Boolean
    get() = this != null && this.isShown && Rect()
        .also {
            this.getGlobalVisibleRect(it)
        }
        .intersect(
            Rect(
                0,
                0,
                this.rootView.width,
                this.rootView.height
            )
        )
/**
 * Bitmap.createBitmap throws on zero width or height, so the view must already be laid out with a
 * non-zero size.
 */
val View.screenshot: Bitmap
    get() {
        val bitmap = Bitmap
            .createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        Canvas()
        .apply {
            setBitmap(bitmap)
            this@screenshot.draw(this)
        }

        return bitmap
    }
var View.isSensitive: Boolean
    get() = sensitiveViews[this.hash] ?: false
    set(newValue) {
        sensitiveViews[this.hash] = newValue
    }
const val VIEW_SEPARATOR = " > "

@Suppress("DEPRECATION")
fun TextView.setTextAppearanceCompat(resId: Int) = this.setTextAppearance(resId)
/**
 * The counter rises once per child before the comparison, so it equals the child's index. The
 * result is -1 when the parent is not a ViewGroup or holds no such child.
 */
fun View.getSelfIndexInParent(parent: ViewParent?): Int {
    var ret = -1
    if (parent is ViewGroup) {
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            ret++
            if (child == this) {
                return ret
            }
        }
    }
    return ret
}

// Walks up to the content root, prefixing each level as "[index] ClassName"
fun View.generateViewPathFromViewHierarchy(): String {
    var viewIdPath = ""
    var currentView: View = this
    // The view must sit below android.R.id.content. Otherwise the walk reaches a parent that is
    // not a View and the cast fails. A view that is itself the content root yields "".
    while (currentView.id != android.R.id.content) {
        val currentViewSelfIndexString = "[${currentView.getSelfIndexInParent(currentView.parent)}]"
        val currentViewLocationLabel = currentViewSelfIndexString + " " + currentView.javaClass.simpleName
        // Example: a TextView at index 2 in a LinearLayout at index 0 under content gives "[0]
        // LinearLayout  > [2] TextView " (with a double space and a trailing space).
        viewIdPath = "$currentViewLocationLabel $viewIdPath"
        currentView = currentView.parent as View
        // The separator is prepended only when another level will be added in front of it.
        if (currentView.id != android.R.id.content) {
            viewIdPath = VIEW_SEPARATOR + viewIdPath
        }
    }
    return viewIdPath
}
