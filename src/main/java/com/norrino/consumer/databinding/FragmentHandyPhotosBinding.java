/*
 * Wraps the photos screen's view tree, rooted at a CoordinatorLayout, and holds typed references
 * to ten children: two containers, plain and checkable images, a checkable text, a list, a card, a
 * save button and a title. Both inflate overloads funnel into bind, which resolves each child by
 * id in a fixed order and throws on the first one it cannot find. No public field points at the
 * root, so only getRoot reaches it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentHandyPhotosBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, because no exposed child field refers to the root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout blurbContainer;

  @NonNull
  public final ImageView bulb;

  @NonNull
  public final CheckableImageView check;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat retainPhotosCard;

  @NonNull
  public final AngiSpinnerButtonPrimary saveButton;

  /**
   * findChildViewById returns whatever view has the id, so if that view is not a CheckableTextView
   * the assignment in bind throws ClassCastException; check behaves the same way with
   * CheckableImageView.
   */
  @NonNull
  public final CheckableTextView taskTv;

  @NonNull
  public final TextView title;

  private FragmentHandyPhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout blurbContainer, @NonNull ImageView bulb,
      @NonNull CheckableImageView check, @NonNull ImageView close,
      @NonNull ConstraintLayout infoContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat retainPhotosCard,
      @NonNull AngiSpinnerButtonPrimary saveButton, @NonNull CheckableTextView taskTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blurbContainer = blurbContainer;
    this.bulb = bulb;
    this.check = check;
    this.close = close;
    this.infoContainer = infoContainer;
    this.recyclerView = recyclerView;
    this.retainPhotosCard = retainPhotosCard;
    this.saveButton = saveButton;
    this.taskTv = taskTv;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent false yields a detached root, which is exactly what
   * the one-argument overload passes.
   */
  @NonNull
  public static FragmentHandyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandyPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order. If close is absent, blurbContainer, bulb and check
    // have already been found, id holds R.id.close at the break, and the lookups from
    // infoContainer onward never run.
    missingId: {
      id = R.id.blurbContainer;
      ConstraintLayout blurbContainer = ViewBindings.findChildViewById(rootView, id);
      if (blurbContainer == null) {
        break missingId;
      }

      id = R.id.bulb;
      ImageView bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.check;
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retain_photos_card;
      LinearLayoutCompat retainPhotosCard = ViewBindings.findChildViewById(rootView, id);
      if (retainPhotosCard == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AngiSpinnerButtonPrimary saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.task_tv;
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast runs only after all ten children were
      // found, and it throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentHandyPhotosBinding((CoordinatorLayout) rootView, blurbContainer, bulb,
          check, close, infoContainer, recyclerView, retainPhotosCard, saveButton, taskTv, title);
    }
    // getResourceName throws Resources.NotFoundException when the id has no name, and in that case
    // that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
