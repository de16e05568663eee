/*
 * Holds typed references to the views of the received-invitations layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which finds fifteen child
 * views by id under the root, casts the root to ConstraintLayout and passes everything to the
 * private constructor. An instance is produced only when every one of those views is found. The
 * first absent view ends binding with a NullPointerException naming its resource. All fields are
 * final, so one binding describes one inflated view tree, and a tree inflated again needs a new
 * binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.RequestQuoteLoadingDialog;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityReceivedInvitationsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it with the same object it puts in
   * receivedInvitationsRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView header;

  @NonNull
  public final Barrier headerbarrier;

  @NonNull
  public final RecyclerView invitationsList;

  @NonNull
  public final TextView noProsheader;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout receivedInvitationsRootView;

  @NonNull
  public final RequestQuoteLoadingDialog requestQuoteLoadingDialog;

  @NonNull
  public final TextView ripNotNow;

  @NonNull
  public final SpinnerButtonPrimary ripRqfa;

  @NonNull
  public final AngiSwipeRefreshLayout ripSwipeContainer;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView toolbarAddressTextView;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView toolbarHeaderTextView;

  @NonNull
  public final AppBarLayout topAppBar;

  /**
   * Typed as plain View, so a caller that needs a narrower type must cast it.
   */
  @NonNull
  public final View upArrow;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ActivityReceivedInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull TextView header, @NonNull Barrier headerbarrier,
      @NonNull RecyclerView invitationsList, @NonNull TextView noProsheader,
      @NonNull ConstraintLayout receivedInvitationsRootView,
      @NonNull RequestQuoteLoadingDialog requestQuoteLoadingDialog, @NonNull TextView ripNotNow,
      @NonNull SpinnerButtonPrimary ripRqfa, @NonNull AngiSwipeRefreshLayout ripSwipeContainer,
      @NonNull TextView subHeader, @NonNull TextView toolbarAddressTextView,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeaderTextView,
      @NonNull AppBarLayout topAppBar, @NonNull View upArrow) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.header = header;
    this.headerbarrier = headerbarrier;
    this.invitationsList = invitationsList;
    this.noProsheader = noProsheader;
    this.receivedInvitationsRootView = receivedInvitationsRootView;
    this.requestQuoteLoadingDialog = requestQuoteLoadingDialog;
    this.ripNotNow = ripNotNow;
    this.ripRqfa = ripRqfa;
    this.ripSwipeContainer = ripSwipeContainer;
    this.subHeader = subHeader;
    this.toolbarAddressTextView = toolbarAddressTextView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.topAppBar = topAppBar;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to build layout params from,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityReceivedInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; with attach
    // false, inflate returns the new root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_received_invitations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedInvitationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every failed lookup breaks to the code after this block, and a full run returns from inside
    // it. Because id is set just before each lookup, it always names the view that was missing.
    // Example: if both close_action and header are absent, the run stops at close_action and the
    // message names that view.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerbarrier;
      Barrier headerbarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerbarrier == null) {
        break missingId;
      }

      id = R.id.invitations_list;
      RecyclerView invitationsList = ViewBindings.findChildViewById(rootView, id);
      if (invitationsList == null) {
        break missingId;
      }

      id = R.id.noProsheader;
      TextView noProsheader = ViewBindings.findChildViewById(rootView, id);
      if (noProsheader == null) {
        break missingId;
      }

      // The root is used as receivedInvitationsRootView. This cast throws ClassCastException if
      // the root is not a ConstraintLayout, but only after the first five lookups have succeeded.
      ConstraintLayout receivedInvitationsRootView = (ConstraintLayout) rootView;

      id = R.id.requestQuoteLoadingDialog;
      RequestQuoteLoadingDialog requestQuoteLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (requestQuoteLoadingDialog == null) {
        break missingId;
      }

      id = R.id.rip_not_now;
      TextView ripNotNow = ViewBindings.findChildViewById(rootView, id);
      if (ripNotNow == null) {
        break missingId;
      }

      id = R.id.rip_rqfa;
      SpinnerButtonPrimary ripRqfa = ViewBindings.findChildViewById(rootView, id);
      if (ripRqfa == null) {
        break missingId;
      }

      id = R.id.rip_swipe_container;
      AngiSwipeRefreshLayout ripSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ripSwipeContainer == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.toolbarAddressTextView;
      TextView toolbarAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_layout;
      ConstraintLayout toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHeaderTextView;
      TextView toolbarHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderTextView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      View upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts yield the same
      // object.
      return new ActivityReceivedInvitationsBinding((ConstraintLayout) rootView, closeAction,
          header, headerbarrier, invitationsList, noProsheader, receivedInvitationsRootView,
          requestQuoteLoadingDialog, ripNotNow, ripRqfa, ripSwipeContainer, subHeader,
          toolbarAddressTextView, toolbarCustomLayout, toolbarHeaderTextView, topAppBar, upArrow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
