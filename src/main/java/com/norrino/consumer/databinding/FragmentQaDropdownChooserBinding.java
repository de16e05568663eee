/*
 * Binds the QA dropdown chooser layout, a FrameLayout root holding a RecyclerView and an
 * ImageView, to typed fields. The inflate overloads inflate the layout and defer to bind, which
 * looks up both children and fails if either is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentQaDropdownChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView answerRv;

  @NonNull
  public final ImageView closeButton;

  private FragmentQaDropdownChooserBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView answerRv, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.answerRv = answerRv;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaDropdownChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaDropdownChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView when
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qa_dropdown_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaDropdownChooserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // answer_rv is checked before closeButton, so if both are missing the exception names
    // answer_rv.
    missingId: {
      id = R.id.answer_rv;
      RecyclerView answerRv = ViewBindings.findChildViewById(rootView, id);
      if (answerRv == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting a root that is not a FrameLayout throws ClassCastException instead of the
      // missing-view error.
      return new FragmentQaDropdownChooserBinding((FrameLayout) rootView, answerRv, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
