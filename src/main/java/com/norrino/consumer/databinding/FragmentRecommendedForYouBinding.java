/*
 * Binds the recommended-for-you layout, whose root is a ScrollView, to typed fields: three
 * TextViews, a Button, three TaskInfoItem views, and the root itself exposed a second time as
 * reviewLayout. The inflate overloads inflate the layout and pass the root to bind, and bind can
 * also be called on an existing tree. bind looks up seven children by id in field order and
 * constructs the binding only if all are present.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.repeatbooking.TaskInfoItem;

public final class FragmentRecommendedForYouBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bookAgainPlaceholder;

  @NonNull
  public final TextView notRightNow;

  @NonNull
  public final TextView recommendedForYouPlaceholder;

  @NonNull
  public final Button remindMeLaterButton;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ScrollView reviewLayout;

  @NonNull
  public final TaskInfoItem task1;

  @NonNull
  public final TaskInfoItem task2;

  @NonNull
  public final TaskInfoItem task3;

  private FragmentRecommendedForYouBinding(@NonNull ScrollView rootView,
      @NonNull TextView bookAgainPlaceholder, @NonNull TextView notRightNow,
      @NonNull TextView recommendedForYouPlaceholder, @NonNull Button remindMeLaterButton,
      @NonNull ScrollView reviewLayout, @NonNull TaskInfoItem task1, @NonNull TaskInfoItem task2,
      @NonNull TaskInfoItem task3) {
    this.rootView = rootView;
    this.bookAgainPlaceholder = bookAgainPlaceholder;
    this.notRightNow = notRightNow;
    this.recommendedForYouPlaceholder = recommendedForYouPlaceholder;
    this.remindMeLaterButton = remindMeLaterButton;
    this.reviewLayout = reviewLayout;
    this.task1 = task1;
    this.task2 = task2;
    this.task3 = task3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommended_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedForYouBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id follows each lookup, so a break reports the first missing view in this order; a layout
    // lacking task2 and task3 reports task2.
    missingId: {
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

      id = R.id.recommendedForYouPlaceholder;
      TextView recommendedForYouPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (recommendedForYouPlaceholder == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      Button remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      // No lookup here: the root is reused as reviewLayout. The cast runs before the task lookups,
      // so a root that is not a ScrollView throws ClassCastException here even when task1 through
      // task3 are absent, rather than a missing-view error.
      ScrollView reviewLayout = (ScrollView) rootView;

      id = R.id.task1;
      // If the view under task1 is of another class, the assignment fails with ClassCastException
      // rather than yielding null.
      TaskInfoItem task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }

      id = R.id.task2;
      TaskInfoItem task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }

      id = R.id.task3;
      TaskInfoItem task3 = ViewBindings.findChildViewById(rootView, id);
      if (task3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so reviewLayout and getRoot hold one and the
      // same instance.
      return new FragmentRecommendedForYouBinding((ScrollView) rootView, bookAgainPlaceholder,
          notRightNow, recommendedForYouPlaceholder, remindMeLaterButton, reviewLayout, task1, task2,
          task3);
    }
    // Reached only by a break; the message carries the resolved name of the id checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
