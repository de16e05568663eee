/*
 * Exposes the promotional modal layout's six required child views as public final typed fields
 * under a RelativeLayout root. Both inflate overloads inflate the layout resource and pass the new
 * root to bind, and bind can also be called on a tree the caller already holds. bind resolves
 * every child up front, so a layout lacking any of them fails at bind time, not on first use, and
 * a returned binding holds no null view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentPromotionalModalDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promotionalModalClose;

  @NonNull
  public final AppCompatButton promotionalModalCta;

  @NonNull
  public final TextView promotionalModalDescription;

  @NonNull
  public final LinearLayoutCompat promotionalModalDetailsContainer;

  @NonNull
  public final ImageView promotionalModalHeader;

  @NonNull
  public final TextView promotionalModalHeading;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it gets here.
   */
  private FragmentPromotionalModalDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promotionalModalClose, @NonNull AppCompatButton promotionalModalCta,
      @NonNull TextView promotionalModalDescription,
      @NonNull LinearLayoutCompat promotionalModalDetailsContainer,
      @NonNull ImageView promotionalModalHeader, @NonNull TextView promotionalModalHeading) {
    this.rootView = rootView;
    this.promotionalModalClose = promotionalModalClose;
    this.promotionalModalCta = promotionalModalCta;
    this.promotionalModalDescription = promotionalModalDescription;
    this.promotionalModalDetailsContainer = promotionalModalDetailsContainer;
    this.promotionalModalHeader = promotionalModalHeader;
    this.promotionalModalHeading = promotionalModalHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionalModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionalModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, so the parent only supplies layout params; any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_promotional_modal_dialog, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionalModalDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the resource of the most recent lookup, so a break leaves it naming the
    // absent view. Checks run in field order: if both the CTA and the heading were missing, the
    // error would name promotional_modal_cta because it is checked first.
    missingId: {
      id = R.id.promotional_modal_close;
      ImageView promotionalModalClose = ViewBindings.findChildViewById(rootView, id);
      if (promotionalModalClose == null) {
        break missingId;
      }

      id = R.id.promotional_modal_cta;
      AppCompatButton promotionalModalCta = ViewBindings.findChildViewById(rootView, id);
      if (promotionalModalCta == null) {
        break missingId;
      }

      id = R.id.promotional_modal_description;
      TextView promotionalModalDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionalModalDescription == null) {
        break missingId;
      }

      id = R.id.promotional_modal_details_container;
      LinearLayoutCompat promotionalModalDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionalModalDetailsContainer == null) {
        break missingId;
      }

      id = R.id.promotional_modal_header;
      ImageView promotionalModalHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionalModalHeader == null) {
        break missingId;
      }

      id = R.id.promotional_modal_heading;
      TextView promotionalModalHeading = ViewBindings.findChildViewById(rootView, id);
      if (promotionalModalHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all six
      // children were found.
      return new FragmentPromotionalModalDialogBinding((RelativeLayout) rootView,
          promotionalModalClose, promotionalModalCta, promotionalModalDescription,
          promotionalModalDetailsContainer, promotionalModalHeader, promotionalModalHeading);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
