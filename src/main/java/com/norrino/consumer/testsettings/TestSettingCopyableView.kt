/*
 * Shows a label and a settable value side by side. The label comes from the android:text XML
 * attribute with a colon appended. Tapping anywhere copies the value to the clipboard, using the
 * label as the clip's label.
 */
package com.norrino.consumer.testsettings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.ViewTestSettingsCopyableBinding

class TestSettingCopyableView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding = ViewTestSettingsCopyableBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Single-attribute set, so index 0 of the typed array is android:text; if the attribute is
     * absent, getText returns null and the label reads "null: ".
     */
    val attrs = intArrayOf(android.R.attr.text)

    init {
        // TypedArray can be used with use only from API 31 (S), so older versions must call
        // recycle themselves.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S) {
            context.obtainStyledAttributes(attrs, this.attrs).use { a ->
                binding.label.text = "${a.getText(0)}: "
            }
        }
        else {
            val array = context.obtainStyledAttributes(attrs, this.attrs)
            binding.label.text = "${array.getText(0)}: "
            array.recycle()
        }
        binding.root.setOnClickListener {
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            val clip = ClipData.newPlainText(binding.label.text.toString(), binding.value.text.toString())
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Goes straight to the value view, so no separate copy is kept here.
     */
    var text: CharSequence
        get() = binding.value.text
        set(value) {
            binding.value.text = value
        }
}
