/*
 * Binds the item_angi_benefits layout: a ConstraintLayout root holding a bullet container, an
 * icon, a show-more image and a title. inflate builds the tree and passes its root to bind. bind
 * resolves the four children in the order bullet_container, icon, show_more_iv, title, and stops
 * at the first one that is absent. A returned instance holds non-null final references to all
 * four.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemAngiBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view for bullet rows; only its own reference is held here, and nothing inside it is
   * bound by this class.
   */
  @NonNull
  public final LinearLayout bulletContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView showMoreIv;

  @NonNull
  public final TextView title;

  private ItemAngiBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bulletContainer, @NonNull ImageView icon, @NonNull ImageView showMoreIv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bulletContainer = bulletContainer;
    this.icon = icon;
    this.showMoreIv = showMoreIv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngiBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngiBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root,
    // which bind requires.
    View root = inflater.inflate(R.layout.item_angi_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngiBenefitsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bullet_container;
      LinearLayout bulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletContainer == null) {
        break missingId;
      }

      // Worked case: with bullet_container present but icon missing, the break happens while id
      // equals R.id.icon. show_more_iv and title are then never looked up, and the error names
      // icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.show_more_iv;
      ImageView showMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAngiBenefitsBinding((ConstraintLayout) rootView, bulletContainer, icon,
          showMoreIv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
