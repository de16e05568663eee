/*
 * Inflates a layout holding an edit text, a character counter and a subtitle line into this
 * ConstraintLayout, then reads android:hint and android:maxLength from XML. The constructor
 * applies the length limit, shows or hides the counter, and adds a text watcher so the counter
 * follows every edit. getText, setText and the two static binding adapters all work on that same
 * inner edit text, so text set from code, from data binding or by typing ends up in one place.
 */
package com.belnomex.ui.components.inputtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.belnomex.ui.R;
import com.belnomex.ui.adapter.AfterTextChangedListener;
import com.belnomex.ui.databinding.LayoutInputTextFieldComponentBinding;

/**
 * A multi-line text field with a subtitle line under it and, when android:maxLength is set, a
 * "length/max" counter. Focus listeners go to the inner edit text, which is the view that takes
 * focus.
 */
public class InputTextFieldComponent extends ConstraintLayout {

  private final LayoutInputTextFieldComponentBinding binding;
  /**
   * Set once in the constructor; -1 when android:maxLength is absent, and any value of zero or
   * less turns off both the input filter and the counter.
   */
  private final int maxLength;

  public InputTextFieldComponent(@NonNull Context context) {
    this(context, null);
  }

  public InputTextFieldComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Passing this with attach true makes the layout's views children of the component itself.
    binding = LayoutInputTextFieldComponentBinding.inflate(LayoutInflater.from(context), this, true);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputTextFieldComponent);
    binding.inputEditText.setHint(a.getString(R.styleable.InputTextFieldComponent_android_hint));
    maxLength = a.getInt(R.styleable.InputTextFieldComponent_android_maxLength, -1);
    // The TypedArray must not be read after recycle, so both attributes are taken out before this
    // line.
    a.recycle();
    if (maxLength > 0) {
      // LengthFilter trims inserted text to fit: with maxLength 10 and 8 characters already
      // entered, pasting 5 characters keeps only the first 2.
      binding.inputEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }
    binding.charCount.setVisibility(maxLength > 0 ? VISIBLE : GONE);
    // The subtitle starts hidden and only appears once setSubtitle gets non-empty text.
    binding.subtitleTextView.setVisibility(GONE);
    // Filled in once here so the counter shows the starting length before any edit fires the
    // watcher below.
    updateCharCount();
    binding.inputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every change, including ones made through setText, so the counter never lags
        // the content.
        updateCharCount();
      }
    });
  }

  @NonNull
  public AppCompatEditText inputEditText() {
    return binding.inputEditText;
  }

  @NonNull
  public String getText() {
    Editable text = binding.inputEditText.getText();
    // The edit text can report null text, so callers always get a String and an empty field reads
    // as "".
    return text == null ? "" : text.toString();
  }

  public void setText(@Nullable String text) {
    binding.inputEditText.setText(text);
  }

  @Nullable
  public String getSubtitle() {
    // Returns the stored text even while the subtitle line is hidden.
    return binding.subtitleTextView.getText().toString();
  }

  /** An empty or null subtitle hides the subtitle line. */
  public void setSubtitle(@Nullable String subtitle) {
    binding.subtitleTextView.setText(subtitle);
    binding.subtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
  }

  /** The drawable sits at the start of the subtitle; null removes it. */
  public void setSubtitleDrawable(@Nullable @DrawableRes Integer drawableRes) {
    // All four compound positions are set, so any top, end or bottom drawable already on the
    // subtitle is cleared; 0 means no drawable at the start.
    binding.subtitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableRes == null ? 0 : drawableRes, 0, 0, 0);
  }

  @Override
  public void setOnFocusChangeListener(@Nullable View.OnFocusChangeListener listener) {
    binding.inputEditText.setOnFocusChangeListener(listener);
  }

  private void updateCharCount() {
    if (maxLength > 0) {
      // Formats the current length and the maximum into the counter string; 12 characters with a
      // maximum of 50 passes 12 and 50. It does nothing when no maximum was set.
      binding.charCount.setText(getResources().getString(
          R.string.input_text_field_char_count, getText().length(), maxLength));
    }
  }

  /** Skips equal text, so two-way binding does not loop or reset the cursor. */
  @BindingAdapter("android:text")
  public static void setText(@NonNull InputTextFieldComponent view, @Nullable String text) {
    // Null is compared as "", so binding null to an empty field leaves it untouched.
    if (!view.getText().equals(text == null ? "" : text)) {
      view.setText(text);
    }
  }

  @BindingAdapter("app:afterTextChanged")
  public static void setAfterTextChangedListener(@NonNull InputTextFieldComponent view,
      @NonNull AfterTextChangedListener listener) {
    // Each call adds another watcher and none are removed, so binding the attribute twice calls
    // the listener twice per change.
    view.binding.inputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Hands the listener the full text as a String after each change.
        listener.afterTextChanged(s == null ? null : s.toString());
      }
    });
  }
}
