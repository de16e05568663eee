/*
 * Holds typed references to the views of the fragment_repeat_booking layout so callers can reach
 * them without their own id lookups. An instance comes from inflate, which builds the layout from
 * resources and hands its root to bind, or straight from bind when the view tree already exists.
 * bind looks up each required child by id in a fixed order. It then either passes all of them to
 * the private constructor or throws for the first one it cannot find. Once built, the instance
 * only keeps the references and never changes the views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentRepeatBookingBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as reviewLayout, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bookAgainPlaceholder;

  @NonNull
  public final TextView notRightNow;

  @NonNull
  public final TextView planAheadPlaceholder;

  @NonNull
  public final TextView rating;

  @NonNull
  public final Button remindMeLaterButton;

  @NonNull
  public final TextView repeatBookingPlaceholder;

  /**
   * Not a child view: bind assigns the root itself here, so this refers to the same ScrollView
   * that getRoot returns.
   */
  @NonNull
  public final ScrollView reviewLayout;

  @NonNull
  public final Button scheduleAgainButton;

  @NonNull
  public final RatingBar starRating;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final LinearLayout youPaidLayout;

  @NonNull
  public final TextView youPaidPlaceholder;

  @NonNull
  public final LinearLayout youRatedLayout;

  @NonNull
  public final TextView youRatedPlaceholder;

  /**
   * Private so that instances come only from bind, which calls it only after every lookup returned
   * a view. It just stores the references.
   */
  private FragmentRepeatBookingBinding(@NonNull ScrollView rootView, @NonNull TextView amount,
      @NonNull TextView bookAgainPlaceholder, @NonNull TextView notRightNow,
      @NonNull TextView planAheadPlaceholder, @NonNull TextView rating,
      @NonNull Button remindMeLaterButton, @NonNull TextView repeatBookingPlaceholder,
      @NonNull ScrollView reviewLayout, @NonNull Button scheduleAgainButton,
      @NonNull RatingBar starRating, @NonNull ImageView taskImage, @NonNull TextView taskName,
      @NonNull LinearLayout youPaidLayout, @NonNull TextView youPaidPlaceholder,
      @NonNull LinearLayout youRatedLayout, @NonNull TextView youRatedPlaceholder) {
    this.rootView = rootView;
    this.amount = amount;
    this.bookAgainPlaceholder = bookAgainPlaceholder;
    this.notRightNow = notRightNow;
    this.planAheadPlaceholder = planAheadPlaceholder;
    this.rating = rating;
    this.remindMeLaterButton = remindMeLaterButton;
    this.repeatBookingPlaceholder = repeatBookingPlaceholder;
    this.reviewLayout = reviewLayout;
    this.scheduleAgainButton = scheduleAgainButton;
    this.starRating = starRating;
    this.taskImage = taskImage;
    this.taskName = taskName;
    this.youPaidLayout = youPaidLayout;
    this.youPaidPlaceholder = youPaidPlaceholder;
    this.youRatedLayout = youRatedLayout;
    this.youRatedPlaceholder = youRatedPlaceholder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout parameters
   * for the root.
   */
  @NonNull
  public static FragmentRepeatBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than the parent.
    // The parent is used only to build the root's layout parameters, and attaching is done
    // separately below so the root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_repeat_booking, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every lookup that returns null breaks out to the error path below, while
    // success returns from inside. Reaching the code after the block therefore always means a view
    // was missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. When
      // several views are missing, the first one in this order is reported.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bookAgainPlaceholder;
      TextView bookAgainPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainPlaceholder == null) {
        break missingId;
      }

      id = R.id.notRightNow;
      TextView notRightNow = ViewBindings.findChildViewById(rootView, id);
      if (notRightNow == null) {
        break missingId;
      }

      id = R.id.planAheadPlaceholder;
      TextView planAheadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (planAheadPlaceholder == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      Button remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      id = R.id.repeatBookingPlaceholder;
      TextView repeatBookingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (repeatBookingPlaceholder == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so reviewLayout takes the
      // root directly. The cast throws ClassCastException if the layout's root is not a
      // ScrollView.
      ScrollView reviewLayout = (ScrollView) rootView;

      id = R.id.scheduleAgainButton;
      Button scheduleAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAgainButton == null) {
        break missingId;
      }

      id = R.id.starRating;
      RatingBar starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.taskImage;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.youPaidLayout;
      LinearLayout youPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (youPaidLayout == null) {
        break missingId;
      }

      id = R.id.youPaidPlaceholder;
      TextView youPaidPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (youPaidPlaceholder == null) {
        break missingId;
      }

      id = R.id.youRatedLayout;
      LinearLayout youRatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (youRatedLayout == null) {
        break missingId;
      }

      id = R.id.youRatedPlaceholder;
      TextView youRatedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (youRatedPlaceholder == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again for rootView, so
      // rootView and reviewLayout end up as one object.
      return new FragmentRepeatBookingBinding((ScrollView) rootView, amount, bookAgainPlaceholder,
          notRightNow, planAheadPlaceholder, rating, remindMeLaterButton, repeatBookingPlaceholder,
          reviewLayout, scheduleAgainButton, starRating, taskImage, taskName, youPaidLayout,
          youPaidPlaceholder, youRatedLayout, youRatedPlaceholder);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any listed view fails here at bind time, not later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
