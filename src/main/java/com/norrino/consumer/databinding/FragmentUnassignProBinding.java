/*
 * Binds the views of the fragment_unassign_pro layout to typed fields, so callers reach each child
 * without repeated lookups. Callers start with an inflate overload, which inflates the layout and
 * hands its root to bind. bind can also be called on its own with a view already inflated from
 * that layout. bind looks up each child by id and builds the instance only when every one is
 * present; otherwise it throws. After construction the instance holds only final references and
 * does no further work.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only from bind, after all twelve lookups succeed.
 */
public final class FragmentUnassignProBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind. A root of any other type makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final AngiSpinnerButtonPrimary cancel;

  @NonNull
  public final InsightBoxView error;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayoutCompat reasons;

  @NonNull
  public final TextView required;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final AngiSpinnerButtonPrimary submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentUnassignProBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull AngiSpinnerButtonPrimary cancel, @NonNull InsightBoxView error,
      @NonNull TextView header, @NonNull LinearLayoutCompat reasons, @NonNull TextView required,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerLayout shimmer,
      @NonNull TextView subHeader, @NonNull AngiSpinnerButtonPrimary submit,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancel = cancel;
    this.error = error;
    this.header = header;
    this.reasons = reasons;
    this.required = required;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.subHeader = subHeader;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnassignProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back standalone. With no parent, the
    // inflater has no container from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnassignProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the layout's own root rather than the parent. A given parent still lets the inflater derive
    // layout params. An attachToParent of true needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_unassign_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnassignProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a null result breaks out, id still names
    // that view, and the first missing one in this order is reported. Example: if bottom is found
    // but cancel is null, id is R.id.cancel and the message names cancel.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      // findChildViewById searches the children of rootView and their descendants. Its result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      AngiSpinnerButtonPrimary cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error;
      InsightBoxView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reasons;
      LinearLayoutCompat reasons = ViewBindings.findChildViewById(rootView, id);
      if (reasons == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.submit;
      AngiSpinnerButtonPrimary submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root of
      // fragment_unassign_pro to be a ConstraintLayout.
      return new FragmentUnassignProBinding((ConstraintLayout) rootView, bottom, cancel, error,
          header, reasons, required, scrollView, shimmer, subHeader, submit, title, toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
