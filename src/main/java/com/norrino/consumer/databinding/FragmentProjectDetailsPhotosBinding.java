/*
 * Binds the views of the fragment_project_details_photos layout to typed fields. Either inflate
 * overload loads the layout and passes its root to bind. bind looks up four required children by
 * id in a fixed order, then either builds the binding or throws, naming the first id it did not
 * find. Callers then use the public fields and getRoot.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editPhotosCta;

  @NonNull
  public final ConstraintLayout photosPopulatedView;

  @NonNull
  public final TextView proPhotosLabelTv;

  @NonNull
  public final RecyclerView proPhotosRv;

  private FragmentProjectDetailsPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPhotosCta, @NonNull ConstraintLayout photosPopulatedView,
      @NonNull TextView proPhotosLabelTv, @NonNull RecyclerView proPhotosRv) {
    this.rootView = rootView;
    this.editPhotosCta = editPhotosCta;
    this.photosPopulatedView = photosPopulatedView;
    this.proPhotosLabelTv = proPhotosLabelTv;
    this.proPhotosRv = proPhotosRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, since LayoutInflater would then return
    // the parent rather than the layout root; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_project_details_photos, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsPhotosBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view. If
    // pro_photos_label_tv is absent, two lookups pass, the third breaks, and the error names that
    // id.
    missingId: {
      id = R.id.edit_photos_cta;
      TextView editPhotosCta = ViewBindings.findChildViewById(rootView, id);
      if (editPhotosCta == null) {
        break missingId;
      }

      id = R.id.photos_populated_view;
      ConstraintLayout photosPopulatedView = ViewBindings.findChildViewById(rootView, id);
      if (photosPopulatedView == null) {
        break missingId;
      }

      id = R.id.pro_photos_label_tv;
      TextView proPhotosLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosLabelTv == null) {
        break missingId;
      }

      id = R.id.pro_photos_rv;
      RecyclerView proPhotosRv = ViewBindings.findChildViewById(rootView, id);
      if (proPhotosRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentProjectDetailsPhotosBinding((ConstraintLayout) rootView, editPhotosCta,
          photosPopulatedView, proPhotosLabelTv, proPhotosRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
