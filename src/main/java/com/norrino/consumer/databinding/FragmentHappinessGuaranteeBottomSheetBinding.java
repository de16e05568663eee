/*
 * Wraps a bottom sheet layout rooted at a FrameLayout that holds a header, a subheader, two
 * buttons and a badge image. Instances are built only through bind, reached directly or through
 * either inflate overload. bind finds the five children in the order they are declared and returns
 * a binding only when all of them are present. The binding attaches no listeners or text itself,
 * so callers set those through the public fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentHappinessGuaranteeBottomSheetBinding implements ViewBinding {
  /**
   * The FrameLayout root is exposed only through getRoot; none of the five child fields points at
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactSheetHeader;

  /**
   * The view at this id must be an AppCompatButton or a subclass of it, or the assignment in bind
   * throws ClassCastException; the same holds for the second button.
   */
  @NonNull
  public final AppCompatButton contactSheetManageMyProjectButton;

  @NonNull
  public final AppCompatButton contactSheetStartANewProjectButton;

  @NonNull
  public final TextView contactSheetSubheader;

  @NonNull
  public final ImageView sgGearBadge;

  private FragmentHappinessGuaranteeBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactSheetHeader,
      @NonNull AppCompatButton contactSheetManageMyProjectButton,
      @NonNull AppCompatButton contactSheetStartANewProjectButton,
      @NonNull TextView contactSheetSubheader, @NonNull ImageView sgGearBadge) {
    this.rootView = rootView;
    this.contactSheetHeader = contactSheetHeader;
    this.contactSheetManageMyProjectButton = contactSheetManageMyProjectButton;
    this.contactSheetStartANewProjectButton = contactSheetStartANewProjectButton;
    this.contactSheetSubheader = contactSheetSubheader;
    this.sgGearBadge = sgGearBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHappinessGuaranteeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHappinessGuaranteeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives a root detached from parent; the
    // attach step below is kept separate.
    View root = inflater.inflate(R.layout.fragment_happiness_guarantee_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHappinessGuaranteeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching. If sg_gear_badge is missing, the four views
    // before it are already found, the break leaves id at the badge id, and the error names that
    // badge.
    missingId: {
      id = R.id.contact_sheet_header;
      TextView contactSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactSheetHeader == null) {
        break missingId;
      }

      id = R.id.contact_sheet_manage_my_project_button;
      AppCompatButton contactSheetManageMyProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSheetManageMyProjectButton == null) {
        break missingId;
      }

      id = R.id.contact_sheet_start_a_new_project_button;
      AppCompatButton contactSheetStartANewProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSheetStartANewProjectButton == null) {
        break missingId;
      }

      id = R.id.contact_sheet_subheader;
      TextView contactSheetSubheader = ViewBindings.findChildViewById(rootView, id);
      if (contactSheetSubheader == null) {
        break missingId;
      }

      id = R.id.sg_gear_badge;
      ImageView sgGearBadge = ViewBindings.findChildViewById(rootView, id);
      if (sgGearBadge == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a root of the wrong type
      // is reported as ClassCastException.
      return new FragmentHappinessGuaranteeBottomSheetBinding((FrameLayout) rootView,
          contactSheetHeader, contactSheetManageMyProjectButton,
          contactSheetStartANewProjectButton, contactSheetSubheader, sgGearBadge);
    }
    // Resolving the name needs the view's Resources, so the message depends on the id existing in
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
