/*
 * Wraps the bottom_sheet_paragraph_title_text layout in a ViewBinding. inflate builds the view
 * from the layout resource and hands it to bind. bind only casts that view to TextView and stores
 * it twice, so binding succeeds for any TextView root and no IDs are looked up.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.R;

/**
 * The root of bottom_sheet_paragraph_title_text is the TextView itself; paragraphText and getRoot()
 * refer to the same object.
 */
public final class BottomSheetParagraphTitleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the root itself, not a child found by ID.
   */
  @NonNull
  public final TextView paragraphText;

  private BottomSheetParagraphTitleTextBinding(@NonNull TextView rootView, @NonNull TextView paragraphText) {
    this.rootView = rootView;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetParagraphTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetParagraphTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params but still return
    // the new view. With true it would return parent, and bind would then cast the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_paragraph_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetParagraphTitleTextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null view is rejected here with the
    // parameter name rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView paragraphText = (TextView) rootView;

    return new BottomSheetParagraphTitleTextBinding((TextView) rootView, paragraphText);
  }
}
