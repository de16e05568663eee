/*
 * Binds the seasonal_reminder_page layout, a FrameLayout root whose descendants include a scroll
 * view, scroll content, title and body text, an image view and a coming-soon image container. The
 * inflate overloads inflate the page, optionally attach it, and pass it to bind. bind resolves
 * seven children by ID in a fixed order and stops at the first one absent. The root FrameLayout is
 * exposed twice, through getRoot and through the root field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class SeasonalReminderPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout comingSoonImageContainer;

  @NonNull
  public final ImageView comingSoonImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind takes it from the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvContentBody;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  private SeasonalReminderPageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout comingSoonImageContainer, @NonNull ImageView comingSoonImageView,
      @NonNull ImageView imageView, @NonNull FrameLayout root, @NonNull LinearLayout scrollContent,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvContentBody,
      @NonNull AppCompatTextView tvContentTitle) {
    this.rootView = rootView;
    this.comingSoonImageContainer = comingSoonImageContainer;
    this.comingSoonImageView = comingSoonImageView;
    this.imageView = imageView;
    this.root = root;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.tvContentBody = tvContentBody;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonalReminderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonalReminderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes the layout params. Attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seasonal_reminder_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonalReminderPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view. If
    // tv_content_title alone is absent, all six earlier lookups succeed and the exception names
    // tv_content_title.
    missingId: {
      id = R.id.coming_soon_image_container;
      LinearLayout comingSoonImageContainer = ViewBindings.findChildViewById(rootView, R.id.coming_soon_image_container);
      if (comingSoonImageContainer == null) {
        break missingId;
      }

      id = R.id.coming_soon_image_view;
      ImageView comingSoonImageView = ViewBindings.findChildViewById(rootView, R.id.coming_soon_image_view);
      if (comingSoonImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // The root serves as root with no lookup and no ID check. A root that is not a FrameLayout
      // fails here with ClassCastException before the remaining lookups run.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, R.id.scroll_content);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content_body;
      AppCompatTextView tvContentBody = ViewBindings.findChildViewById(rootView, R.id.tv_content_body);
      if (tvContentBody == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, R.id.tv_content_title);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, so a swap would still compile.
      return new SeasonalReminderPageBinding((FrameLayout) rootView, comingSoonImageContainer,
          comingSoonImageView, imageView, root, scrollContent, scrollView, tvContentBody,
          tvContentTitle);
    }
    // getResourceName gives the qualified resource name of id, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
