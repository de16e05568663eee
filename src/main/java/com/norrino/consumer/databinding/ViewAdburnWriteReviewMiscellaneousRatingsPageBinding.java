/*
 * Binds a page layout whose LinearLayout root contains a RecyclerView, giving callers typed access
 * to both. inflate creates the layout, optionally adds it to a parent, then hands the root to
 * bind, which looks up the single child and throws if it is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewMiscellaneousRatingsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adburnWriteReviewMiscellaneousRatingsRecyclerView;

  /**
   * Same object as the private root, exposed under its own name.
   */
  @NonNull
  public final LinearLayout viewAdburnMiscellaneousRatingMainView;

  private ViewAdburnWriteReviewMiscellaneousRatingsPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adburnWriteReviewMiscellaneousRatingsRecyclerView,
      @NonNull LinearLayout viewAdburnMiscellaneousRatingMainView) {
    this.rootView = rootView;
    this.adburnWriteReviewMiscellaneousRatingsRecyclerView = adburnWriteReviewMiscellaneousRatingsRecyclerView;
    this.viewAdburnMiscellaneousRatingMainView = viewAdburnMiscellaneousRatingMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewMiscellaneousRatingsPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewMiscellaneousRatingsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and attaching happens separately below. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_adburn_write_review_miscellaneous_ratings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewMiscellaneousRatingsPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adburn_write_review_miscellaneous_ratings_recycler_view;
      // The RecyclerView is the only child looked up; a null result breaks to the error path with
      // its id still in id.
      RecyclerView adburnWriteReviewMiscellaneousRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewMiscellaneousRatingsRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing RecyclerView is reported before a wrong root
      // type could surface as ClassCastException.
      LinearLayout viewAdburnMiscellaneousRatingMainView = (LinearLayout) rootView;

      return new ViewAdburnWriteReviewMiscellaneousRatingsPageBinding((LinearLayout) rootView,
          adburnWriteReviewMiscellaneousRatingsRecyclerView, viewAdburnMiscellaneousRatingMainView);
    }
    // With one lookup in this class, the error path always names the RecyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
