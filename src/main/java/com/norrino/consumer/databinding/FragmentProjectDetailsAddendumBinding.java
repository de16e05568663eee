/*
 * Gives typed access to the fragment_project_details_addendum layout: two ViewStubs, two
 * FragmentContainerViews, two TextViews, and ConstraintLayout and LinearLayout containers under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind looks up
 * nine ids in order, reuses the root as addendumFragment, and builds the instance only if every id
 * was found; otherwise it throws, naming the first missing one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProjectDetailsAddendumBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Refers to the stub as it was at bind time. ViewStub.inflate removes the stub from its parent
   * and puts the inflated view in its place, so after that this field points at a detached stub.
   * The inflated content has to be taken from inflate's return value.
   */
  @NonNull public final ViewStub addNotesStub;

  @NonNull public final ViewStub addPhotosStub;

  @NonNull public final TextView addendumCallout;

  /**
   * The root itself under a second name, the same object that getRoot returns.
   */
  @NonNull public final ConstraintLayout addendumFragment;

  @NonNull public final TextView addendumHeader;

  @NonNull public final ConstraintLayout completeSectionContainer;

  @NonNull public final ConstraintLayout contentView;

  @NonNull public final LinearLayout incompleteSectionContainer;

  /**
   * Holds only the container view; the binding adds no fragment to it.
   */
  @NonNull public final FragmentContainerView notesFragmentContainer;

  @NonNull public final FragmentContainerView photosFragmentContainer;

  private FragmentProjectDetailsAddendumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub addNotesStub, @NonNull ViewStub addPhotosStub,
      @NonNull TextView addendumCallout, @NonNull ConstraintLayout addendumFragment,
      @NonNull TextView addendumHeader, @NonNull ConstraintLayout completeSectionContainer,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout incompleteSectionContainer,
      @NonNull FragmentContainerView notesFragmentContainer,
      @NonNull FragmentContainerView photosFragmentContainer) {
    this.rootView = rootView;
    this.addNotesStub = addNotesStub;
    this.addPhotosStub = addPhotosStub;
    this.addendumCallout = addendumCallout;
    this.addendumFragment = addendumFragment;
    this.addendumHeader = addendumHeader;
    this.completeSectionContainer = completeSectionContainer;
    this.contentView = contentView;
    this.incompleteSectionContainer = incompleteSectionContainer;
    this.notesFragmentContainer = notesFragmentContainer;
    this.photosFragmentContainer = photosFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsAddendumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsAddendumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. When attachToParent is
    // true, parent must be non-null or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_project_details_addendum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsAddendumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written here. For example, with both content_view and
    // photos_fragment_container missing, the message names content_view, because the block exits
    // at its check.
    missingId: {
      id = R.id.add_notes_stub;
      ViewStub addNotesStub = ViewBindings.findChildViewById(rootView, id);
      if (addNotesStub == null) {
        break missingId;
      }

      id = R.id.add_photos_stub;
      ViewStub addPhotosStub = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosStub == null) {
        break missingId;
      }

      id = R.id.addendum_callout;
      TextView addendumCallout = ViewBindings.findChildViewById(rootView, id);
      if (addendumCallout == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so id is left at addendum_callout. That
      // cannot be misreported, because the next break follows the assignment of addendum_header.
      ConstraintLayout addendumFragment = (ConstraintLayout) rootView;

      id = R.id.addendum_header;
      TextView addendumHeader = ViewBindings.findChildViewById(rootView, id);
      if (addendumHeader == null) {
        break missingId;
      }

      id = R.id.complete_section_container;
      ConstraintLayout completeSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeSectionContainer == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.incomplete_section_container;
      LinearLayout incompleteSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (incompleteSectionContainer == null) {
        break missingId;
      }

      id = R.id.notes_fragment_container;
      FragmentContainerView notesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.photos_fragment_container;
      FragmentContainerView photosFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosFragmentContainer == null) {
        break missingId;
      }

      // The cast repeats the assumption of a ConstraintLayout root; the earlier cast would already
      // have thrown if it did not hold.
      return new FragmentProjectDetailsAddendumBinding((ConstraintLayout) rootView, addNotesStub,
          addPhotosStub, addendumCallout, addendumFragment, addendumHeader,
          completeSectionContainer, contentView, incompleteSectionContainer,
          notesFragmentContainer, photosFragmentContainer);
    }
    // Reports the full package:type/entry name, for example one ending in :id/add_notes_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
