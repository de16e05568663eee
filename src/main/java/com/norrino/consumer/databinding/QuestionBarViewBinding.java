/*
 * Binds the question_bar_view layout: an info icon, a question label and a rating bar under a
 * ConstraintLayout root. The root is also exposed publicly as rootLinearLayout. inflate creates
 * the layout and delegates to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class QuestionBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView question;

  @NonNull
  public final RatingBar rating;

  /**
   * Filled from the root view rather than by an id lookup, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLinearLayout;

  private QuestionBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoIcon,
      @NonNull TextView question, @NonNull RatingBar rating,
      @NonNull ConstraintLayout rootLinearLayout) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.question = question;
    this.rating = rating;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. When attachToParent is true it is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves id pointing at the missing view for the
      // message below.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Taken only after all three children are found. A root of another type would then throw
      // ClassCastException instead of a missing-id error.
      ConstraintLayout rootLinearLayout = (ConstraintLayout) rootView;

      return new QuestionBarViewBinding((ConstraintLayout) rootView, infoIcon, question, rating,
          rootLinearLayout);
    }
    // getResourceName converts the stored int id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
