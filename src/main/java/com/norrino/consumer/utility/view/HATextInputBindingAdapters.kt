/*
 * Connects HATextInput and HAPasswordTextInput to two-way data binding on a "text" attribute, and
 * to one-way binding on an "error" string resource id. The binding library calls the setters when
 * the bound value changes. It calls the text-changed hook to learn when the user edits, and then
 * reads the new value back through the getters.
 */
package com.norrino.consumer.utility.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("text")
fun setText(input: HATextInput, text: String?) {
    if (text == null) {
        return
    }
    // Skipping an equal value keeps an edit that comes back through two-way binding from writing
    // the same text into the view again.
    if (input.text != text) {
        input.text = text
    }
}

@BindingAdapter("error")
fun setError(input: HATextInput, errorResId: Int?) {
    if (errorResId == null) {
        return;
    }
    input.setError(errorResId)
}

@InverseBindingAdapter(attribute = "text")
fun getText(input: HATextInput): String = input.text

@BindingAdapter("textAttrChanged")
fun setTextChangeListener(input: HATextInput, attrChange: InverseBindingListener) {
    // The listener ignores the new text; the binding pulls the current value itself through
    // getText once onChange fires.
    input.onTextChangedListener = { _ -> attrChange.onChange() }
}

@BindingAdapter("text")
fun setText(input: HAPasswordTextInput, text: String?) {
    if (text == null) {
        return
    }
    if (input.text != text) {
        input.setText(text)
    }
}

@BindingAdapter("error")
fun setError(input: HAPasswordTextInput, errorResId: Int?) {
    if (errorResId == null) {
        return;
    }
    input.setError(errorResId)
}

@InverseBindingAdapter(attribute = "text")
fun getText(input: HAPasswordTextInput): String = input.text

@BindingAdapter("textAttrChanged")
fun setTextChangeListener(input: HAPasswordTextInput, attrChange: InverseBindingListener) {
    input.onTextChangedListener = { _ -> attrChange.onChange() }
}
