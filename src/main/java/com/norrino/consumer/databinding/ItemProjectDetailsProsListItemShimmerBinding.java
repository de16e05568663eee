/*
 * Binds a ConstraintLayout-rooted layout holding two buttons, a ConstraintLayout Group, a plain
 * View and one included sub-layout that is wrapped in its own binding. The inflate overloads
 * produce the view tree and defer to bind. bind checks five child IDs in a fixed order, binds the
 * included layout, and builds the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemProjectDetailsProsListItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callBtnShimmer;

  /**
   * A ConstraintLayout Group references other views of the same ConstraintLayout by ID rather than
   * containing them, so visibility set on the group reaches its referenced views.
   */
  @NonNull
  public final Group connectCtasShimmer;

  @NonNull
  public final View imageView4Shimmer;

  @NonNull
  public final Button messageBtnShimmer;

  @NonNull
  public final IncludeProCardProInfoShimmerBinding proInfoShimmer;

  @NonNull
  public final ConstraintLayout rootElement;

  /**
   * bind is the only caller, and rootView and rootElement receive the same ConstraintLayout.
   */
  private ItemProjectDetailsProsListItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callBtnShimmer, @NonNull Group connectCtasShimmer,
      @NonNull View imageView4Shimmer, @NonNull Button messageBtnShimmer,
      @NonNull IncludeProCardProInfoShimmerBinding proInfoShimmer,
      @NonNull ConstraintLayout rootElement) {
    this.rootView = rootView;
    this.callBtnShimmer = callBtnShimmer;
    this.connectCtasShimmer = connectCtasShimmer;
    this.imageView4Shimmer = imageView4Shimmer;
    this.messageBtnShimmer = messageBtnShimmer;
    this.proInfoShimmer = proInfoShimmer;
    this.rootElement = rootElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailsProsListItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailsProsListItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_details_pros_list_item_shimmer, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailsProsListItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_btn_shimmer;
      Button callBtnShimmer = ViewBindings.findChildViewById(rootView, id);
      if (callBtnShimmer == null) {
        break missingId;
      }

      id = R.id.connect_ctas_shimmer;
      // findChildViewById is generic in its return type, so the Group type comes from this
      // declaration; a view with this ID but of another type fails with ClassCastException at this
      // assignment.
      Group connectCtasShimmer = ViewBindings.findChildViewById(rootView, id);
      if (connectCtasShimmer == null) {
        break missingId;
      }

      id = R.id.imageView4_shimmer;
      View imageView4Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageView4Shimmer == null) {
        break missingId;
      }

      id = R.id.message_btn_shimmer;
      Button messageBtnShimmer = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnShimmer == null) {
        break missingId;
      }

      id = R.id.pro_info_shimmer;
      View proInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (proInfoShimmer == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives the included
      // layout's root and never null.
      IncludeProCardProInfoShimmerBinding binding_proInfoShimmer = IncludeProCardProInfoShimmerBinding.bind(proInfoShimmer);

      ConstraintLayout rootElement = (ConstraintLayout) rootView;

      return new ItemProjectDetailsProsListItemShimmerBinding((ConstraintLayout) rootView,
          callBtnShimmer, connectCtasShimmer, imageView4Shimmer, messageBtnShimmer,
          binding_proInfoShimmer, rootElement);
    }
    // The message carries the resource name of the first ID in lookup order that was missing; for
    // example, it names connect_ctas_shimmer when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
