/*
 * Turns an EditText's typing into an Observable of the current text. A TextWatcher pushes each
 * change into a PublishSubject that is returned as the stream.
 */
package com.norrino.consumer.fixedpricepath.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxEditTextObservable {
    fun fromView(editText: EditText): Observable<CharSequence> {
        // A PublishSubject delivers only changes made after a subscriber joins, so the text
        // already in the field is not emitted. Each call adds another watcher.
        val publishSubject = PublishSubject.create<CharSequence>()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is sent as an empty string, so subscribers never receive null.
                publishSubject.onNext(charSequence ?: "")
            }
        })
        return publishSubject
    }
}
