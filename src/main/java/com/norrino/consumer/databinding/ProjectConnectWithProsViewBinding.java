/*
 * Binds the connect-with-pros card layout to typed references for its two guidelines, image,
 * button and two text views. inflate loads project_connect_with_pros_view and passes the result to
 * bind. bind requires all six child ids under a ConstraintLayout root and returns an immutable
 * holder of them. The holder adds no behavior; callers set text, images and click handling through
 * the public fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ProjectConnectWithProsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGl;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final AppCompatButton seeProsCta;

  @NonNull
  public final Guideline startGl;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ProjectConnectWithProsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGl, @NonNull ImageFilterView imageFilterView,
      @NonNull AppCompatButton seeProsCta, @NonNull Guideline startGl, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.endGl = endGl;
    this.imageFilterView = imageFilterView;
    this.seeProsCta = seeProsCta;
    this.startGl = startGl;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectConnectWithProsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectConnectWithProsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent supplies layout parameters only. The view is
    // attached to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.project_connect_with_pros_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectConnectWithProsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order end_gl, imageFilterView, seeProsCta, start_gl, subtitle, title, and
    // the first absent id ends the chain with id still holding that id. Each lookup searches the
    // root's descendants, so these views may sit at any depth below it.
    missingId: {
      id = R.id.end_gl;
      Guideline endGl = ViewBindings.findChildViewById(rootView, id);
      if (endGl == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.seeProsCta;
      AppCompatButton seeProsCta = ViewBindings.findChildViewById(rootView, id);
      if (seeProsCta == null) {
        break missingId;
      }

      id = R.id.start_gl;
      Guideline startGl = ViewBindings.findChildViewById(rootView, id);
      if (startGl == null) {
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

      // Casting throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ProjectConnectWithProsViewBinding((ConstraintLayout) rootView, endGl,
          imageFilterView, seeProsCta, startGl, subtitle, title);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if the seeProsCta lookup failed, the message ends with id/seeProsCta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
