/*
 * Binds the inspiration screen: a header image, a list, two text views and a toolbar inside a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind resolves the
 * five children in order, then either builds the immutable holder or throws an exception naming
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;

public final class ActivityHomeInspiration2020Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView inspirationList;

  @NonNull
  public final TextView inspirationMessageText;

  @NonNull
  public final TextView inspirationTitle;

  /**
   * Declared as the app's own Toolbar type. If the view with this id is of another class, bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeInspiration2020Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull RecyclerView inspirationList,
      @NonNull TextView inspirationMessageText, @NonNull TextView inspirationTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.inspirationList = inspirationList;
    this.inspirationMessageText = inspirationMessageText;
    this.inspirationTitle = inspirationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ActivityHomeInspiration2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the root is returned and is added to parent only when asked.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHomeInspiration2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_inspiration_2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing child. The root is cast to ConstraintLayout only when the holder is
   * built, after all lookups have passed.
   */
  @NonNull
  public static ActivityHomeInspiration2020Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.inspiration_list;
      RecyclerView inspirationList = ViewBindings.findChildViewById(rootView, id);
      if (inspirationList == null) {
        break missingId;
      }

      id = R.id.inspiration_message_text;
      TextView inspirationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (inspirationMessageText == null) {
        break missingId;
      }

      id = R.id.inspiration_title;
      TextView inspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below this rootView, so this toolbar id resolves within
      // this layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHomeInspiration2020Binding((ConstraintLayout) rootView, headerImage,
          inspirationList, inspirationMessageText, inspirationTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
