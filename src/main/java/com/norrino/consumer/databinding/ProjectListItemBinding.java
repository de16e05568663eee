/*
 * Wraps the views of the project_list_item layout: a project card with address, task, submission
 * and call-to-action views, a chevron and image, a spacer, and a load-more button. bind walks the
 * required ids in a fixed order and builds the holder once all of them resolve. The root is a
 * ConstraintLayout and appears twice, as the private rootView and as the public childView. inflate
 * is only a way to create that root before binding it. A missing id aborts with a
 * NullPointerException that names it, and nothing is returned.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norrino.consumer.R;

public final class ProjectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressField;

  @NonNull
  public final View callToActionDivider;

  /**
   * A ConstraintLayout Group is found by id like any other child. It is a View subclass, so the
   * same lookup works for it.
   */
  @NonNull
  public final Group callToActionGroup;

  @NonNull
  public final TextView callToActionLink;

  /**
   * Not looked up by id. bind fills it with the root itself, so childView and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout childView;

  @NonNull
  public final ImageView ctaChevron;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton loadMoreProjectsCTA;

  @NonNull
  public final MaterialCardView projectCard;

  @NonNull
  public final TextView projectTaskLabel;

  @NonNull
  public final Space reviewCtaSpace;

  @NonNull
  public final TextView srSubmittedField;

  private ProjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressField, @NonNull View callToActionDivider,
      @NonNull Group callToActionGroup, @NonNull TextView callToActionLink,
      @NonNull ConstraintLayout childView, @NonNull ImageView ctaChevron,
      @NonNull ImageView imageView, @NonNull AppCompatButton loadMoreProjectsCTA,
      @NonNull MaterialCardView projectCard, @NonNull TextView projectTaskLabel,
      @NonNull Space reviewCtaSpace, @NonNull TextView srSubmittedField) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.callToActionDivider = callToActionDivider;
    this.callToActionGroup = callToActionGroup;
    this.callToActionLink = callToActionLink;
    this.childView = childView;
    this.ctaChevron = ctaChevron;
    this.imageView = imageView;
    this.loadMoreProjectsCTA = loadMoreProjectsCTA;
    this.projectCard = projectCard;
    this.projectTaskLabel = projectTaskLabel;
    this.reviewCtaSpace = reviewCtaSpace;
    this.srSubmittedField = srSubmittedField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a detached root that has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Adding the view is done separately when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id always holds
    // the id of the step that failed.
    missingId: {
      id = R.id.address_field;
      TextView addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.call_to_action_divider;
      View callToActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (callToActionDivider == null) {
        break missingId;
      }

      id = R.id.call_to_action_group;
      Group callToActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (callToActionGroup == null) {
        break missingId;
      }

      id = R.id.call_to_action_link;
      TextView callToActionLink = ViewBindings.findChildViewById(rootView, id);
      if (callToActionLink == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the first four lookups have already succeeded. This happens
      // before any missing id further down the list can be reported.
      ConstraintLayout childView = (ConstraintLayout) rootView;

      id = R.id.cta_chevron;
      ImageView ctaChevron = ViewBindings.findChildViewById(rootView, id);
      if (ctaChevron == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadMoreProjectsCTA;
      AppCompatButton loadMoreProjectsCTA = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProjectsCTA == null) {
        break missingId;
      }

      id = R.id.project_card;
      MaterialCardView projectCard = ViewBindings.findChildViewById(rootView, id);
      if (projectCard == null) {
        break missingId;
      }

      id = R.id.project_task_label;
      TextView projectTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectTaskLabel == null) {
        break missingId;
      }

      id = R.id.reviewCtaSpace;
      Space reviewCtaSpace = ViewBindings.findChildViewById(rootView, id);
      if (reviewCtaSpace == null) {
        break missingId;
      }

      // Last required child. Once this lookup succeeds, all eleven looked-up views are non-null,
      // which matches the NonNull fields.
      id = R.id.sr_submitted_field;
      TextView srSubmittedField = ViewBindings.findChildViewById(rootView, id);
      if (srSubmittedField == null) {
        break missingId;
      }

      // rootView and childView are both the root here, so the constructor receives the same view
      // twice.
      return new ProjectListItemBinding((ConstraintLayout) rootView, addressField,
          callToActionDivider, callToActionGroup, callToActionLink, childView, ctaChevron, imageView,
          loadMoreProjectsCTA, projectCard, projectTaskLabel, reviewCtaSpace, srSubmittedField);
    }
    // Maps the id left by the failing step, for example R.id.project_card, to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
