/*
 * Binds the fragment_matched_pros_header layout to typed references. The references are two
 * buttons, three TextViews and a plain View. inflate builds the tree and delegates to bind, which
 * resolves each id in declaration order and only then calls the private constructor. Any instance
 * therefore carries six non-null views plus the ConstraintLayout root, and getRoot returns that
 * root. If an id is missing, bind throws NullPointerException naming that id instead of returning
 * a partial binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentMatchedProsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Typed as AppCompatButton while backButton is a plain Button. The layout's actual view classes
   * must match these types for the assignments from findChildViewById to hold.
   */
  @NonNull
  public final AppCompatButton markAsDoneCta;

  @NonNull
  public final TextView serviceTitleTv;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Held only as View, so callers need their own cast for any widget-specific method.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so only bind, after all six null checks pass, can create an instance.
   */
  private FragmentMatchedProsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull AppCompatButton markAsDoneCta,
      @NonNull TextView serviceTitleTv, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View view4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.markAsDoneCta = markAsDoneCta;
    this.serviceTitleTv = serviceTitleTv;
    this.subtitle = subtitle;
    this.title = title;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchedProsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchedProsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only shapes layout parameters. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_matched_pros_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchedProsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mark_as_done_cta;
      AppCompatButton markAsDoneCta = ViewBindings.findChildViewById(rootView, id);
      if (markAsDoneCta == null) {
        break missingId;
      }

      id = R.id.service_title_tv;
      TextView serviceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentMatchedProsHeaderBinding((ConstraintLayout) rootView, backButton,
          markAsDoneCta, serviceTitleTv, subtitle, title, view4);
    }
    // For example, if mark_as_done_cta is absent, id still holds that id here. The message then
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
