/*
 * Binds the favorite pros layout, a FrameLayout root holding a not-signed-in section and a
 * signed-in section, each wrapped in its own include binding. bind finds each section view, hands
 * it straight to that section's binding, and keeps the resulting binding rather than the raw view.
 * Both sections are required, so the outer binding is built only when both are found and bound.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewFavoriteProsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout once both sections are bound; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the section's own binding, built from the view found under not_signed_in_section, not
   * the view itself.
   */
  @NonNull
  public final IncludeFavoriteProsNotSignedInSectionBinding notSignedInSection;

  @NonNull
  public final IncludeFavoriteProsSignedInSectionBinding signedInSection;

  private ViewFavoriteProsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeFavoriteProsNotSignedInSectionBinding notSignedInSection,
      @NonNull IncludeFavoriteProsSignedInSectionBinding signedInSection) {
    this.rootView = rootView;
    this.notSignedInSection = notSignedInSection;
    this.signedInSection = signedInSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteProsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteProsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below attaches once if requested, and true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.view_favorite_pros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteProsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.not_signed_in_section;
      // Looked up as a plain View, because only the include binding's bind below needs its
      // concrete type.
      View notSignedInSection = ViewBindings.findChildViewById(rootView, id);
      if (notSignedInSection == null) {
        break missingId;
      }
      // Runs before the signed-in section is searched, so anything thrown while binding this
      // section surfaces before the second lookup.
      IncludeFavoriteProsNotSignedInSectionBinding binding_notSignedInSection = IncludeFavoriteProsNotSignedInSectionBinding.bind(notSignedInSection);

      id = R.id.signed_in_section;
      // Checked only after the first section has been found and bound; if it is missing, the error
      // names signed_in_section.
      View signedInSection = ViewBindings.findChildViewById(rootView, id);
      if (signedInSection == null) {
        break missingId;
      }
      IncludeFavoriteProsSignedInSectionBinding binding_signedInSection = IncludeFavoriteProsSignedInSectionBinding.bind(signedInSection);

      // Receives the two include bindings; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewFavoriteProsBinding((FrameLayout) rootView, binding_notSignedInSection,
          binding_signedInSection);
    }
    // The failed id is turned into a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
