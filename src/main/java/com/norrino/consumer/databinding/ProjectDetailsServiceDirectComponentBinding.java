/*
 * Binds the project_details_service_direct_component layout: a button, two LinearLayouts, four
 * text views and a ProRatingComponent, all inside a ConstraintLayout root. inflate creates the
 * view tree and passes its root to bind. bind resolves all eight children by id and returns an
 * immutable holder. If any child is absent, bind throws a NullPointerException naming that child
 * and produces no binding. Callers then read the public fields directly instead of searching the
 * tree again.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

/**
 * Instances exist only through bind, because the constructor is private, so every field refers to
 * a view that was found.
 */
public final class ProjectDetailsServiceDirectComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sdButton;

  @NonNull
  public final LinearLayout sdContainer;

  @NonNull
  public final TextView sdDescription;

  @NonNull
  public final TextView sdHeader;

  @NonNull
  public final LinearLayout sdInfo;

  /**
   * The view with id sd_rating must be a ProRatingComponent. If another view type carries that id,
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProRatingComponent sdRating;

  @NonNull
  public final TextView sdRatingText;

  @NonNull
  public final TextView sdServiceName;

  private ProjectDetailsServiceDirectComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button sdButton, @NonNull LinearLayout sdContainer, @NonNull TextView sdDescription,
      @NonNull TextView sdHeader, @NonNull LinearLayout sdInfo, @NonNull ProRatingComponent sdRating,
      @NonNull TextView sdRatingText, @NonNull TextView sdServiceName) {
    this.rootView = rootView;
    this.sdButton = sdButton;
    this.sdContainer = sdContainer;
    this.sdDescription = sdDescription;
    this.sdHeader = sdHeader;
    this.sdInfo = sdInfo;
    this.sdRating = sdRating;
    this.sdRatingText = sdRatingText;
    this.sdServiceName = sdServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailsServiceDirectComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: it passes a null parent and false, so no layout params
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsServiceDirectComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added with
    // addView instead, which calls addView on parent and so requires it to be non-null.
    View root = inflater.inflate(R.layout.project_details_service_direct_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsServiceDirectComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order. For example, if sd_header is absent, the first
    // three lookups succeed, id is left at R.id.sd_header, and the break skips the remaining four
    // lookups.
    missingId: {
      id = R.id.sd_button;
      Button sdButton = ViewBindings.findChildViewById(rootView, id);
      if (sdButton == null) {
        break missingId;
      }

      id = R.id.sd_container;
      LinearLayout sdContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdContainer == null) {
        break missingId;
      }

      id = R.id.sd_description;
      TextView sdDescription = ViewBindings.findChildViewById(rootView, id);
      if (sdDescription == null) {
        break missingId;
      }

      id = R.id.sd_header;
      TextView sdHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdHeader == null) {
        break missingId;
      }

      id = R.id.sd_info;
      LinearLayout sdInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdInfo == null) {
        break missingId;
      }

      id = R.id.sd_rating;
      ProRatingComponent sdRating = ViewBindings.findChildViewById(rootView, id);
      if (sdRating == null) {
        break missingId;
      }

      id = R.id.sd_rating_text;
      TextView sdRatingText = ViewBindings.findChildViewById(rootView, id);
      if (sdRatingText == null) {
        break missingId;
      }

      id = R.id.sd_service_name;
      TextView sdServiceName = ViewBindings.findChildViewById(rootView, id);
      if (sdServiceName == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a root that is not a ConstraintLayout is
      // detected only after all eight children were found.
      return new ProjectDetailsServiceDirectComponentBinding((ConstraintLayout) rootView, sdButton,
          sdContainer, sdDescription, sdHeader, sdInfo, sdRating, sdRatingText, sdServiceName);
    }
    // getResourceName resolves the id recorded before the break into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
