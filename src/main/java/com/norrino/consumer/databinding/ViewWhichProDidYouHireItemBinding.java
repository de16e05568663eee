/*
 * Binds the view_which_pro_did_you_hire_item layout, a CardView root holding a disclosure arrow
 * image, a RatingBar, a rating TextView and a title TextView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the four children in declaration order and
 * throws, naming the first id not found. It can also wrap a root inflated elsewhere, as long as
 * that root is a CardView containing all four ids.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewWhichProDidYouHireItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView whichProItemDisclosureArrow;

  @NonNull
  public final RatingBar whichProItemRatingBar;

  @NonNull
  public final TextView whichProItemRatingText;

  @NonNull
  public final TextView whichProItemTitle;

  private ViewWhichProDidYouHireItemBinding(@NonNull CardView rootView,
      @NonNull ImageView whichProItemDisclosureArrow, @NonNull RatingBar whichProItemRatingBar,
      @NonNull TextView whichProItemRatingText, @NonNull TextView whichProItemTitle) {
    this.rootView = rootView;
    this.whichProItemDisclosureArrow = whichProItemDisclosureArrow;
    this.whichProItemRatingBar = whichProItemRatingBar;
    this.whichProItemRatingText = whichProItemRatingText;
    this.whichProItemTitle = whichProItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhichProDidYouHireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhichProDidYouHireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false sizes the root for parent without adding it; the
    // addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_which_pro_did_you_hire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhichProDidYouHireItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each assignment to id happens before its lookup, so on a break id identifies exactly which
    // child was absent. For example, a missing rating text leaves id at
    // R.id.whichProItemRatingText, and the title is not checked.
    missingId: {
      id = R.id.whichProItemDisclosureArrow;
      ImageView whichProItemDisclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (whichProItemDisclosureArrow == null) {
        break missingId;
      }

      id = R.id.whichProItemRatingBar;
      // The view found under this id must be a RatingBar or a subclass of it; otherwise this
      // assignment throws ClassCastException before any null check.
      RatingBar whichProItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (whichProItemRatingBar == null) {
        break missingId;
      }

      id = R.id.whichProItemRatingText;
      TextView whichProItemRatingText = ViewBindings.findChildViewById(rootView, id);
      if (whichProItemRatingText == null) {
        break missingId;
      }

      id = R.id.whichProItemTitle;
      TextView whichProItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (whichProItemTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ViewWhichProDidYouHireItemBinding((CardView) rootView,
          whichProItemDisclosureArrow, whichProItemRatingBar, whichProItemRatingText,
          whichProItemTitle);
    }
    // Converts the failing int id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
