/*
 * Binds a calendar layout: a ConstraintLayout root holding a ViewPager2, previous and next
 * ImageViews, and a title TextView. bind looks up the four children in order and throws naming the
 * first missing id. Paging, button handling and title text are not set up here and are left to
 * whoever holds the binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrino.consumer.R;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 calendarPager;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final TextView titleTv;

  private ViewCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 calendarPager, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.calendarPager = calendarPager;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order (pager, next, prev, title) decides the reported id. With both buttons
      // missing, the nextBtn id is named.
      id = R.id.calendarPager;
      ViewPager2 calendarPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so missing children are
      // reported before a wrong root type would show as ClassCastException.
      return new ViewCalendarBinding((ConstraintLayout) rootView, calendarPager, nextBtn, prevBtn,
          titleTv);
    }
    // id holds the id of the failed lookup, turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
