/*
 * Binds the item_angi_benefits_bullet layout, a ConstraintLayout with one TextView and one
 * ImageView. bind finds bullet_text and then imageView5 among the root's descendants. Both must be
 * present; otherwise a NullPointerException carrying the full resource name of the missing id is
 * thrown.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemAngiBenefitsBulletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletText;

  @NonNull
  public final ImageView imageView5;

  private ItemAngiBenefitsBulletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletText, @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.bulletText = bulletText;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngiBenefitsBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngiBenefitsBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_angi_benefits_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngiBenefitsBulletBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bullet_text;
      // findChildViewById searches the children of rootView and their subtrees, so a view matching
      // the id on the root itself would not count.
      TextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      // Only reached once bullet_text is found; if imageView5 alone is missing, the message names
      // imageView5.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only when bind is given this layout's root, as both
      // inflate overloads do.
      return new ItemAngiBenefitsBulletBinding((ConstraintLayout) rootView, bulletText, imageView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
