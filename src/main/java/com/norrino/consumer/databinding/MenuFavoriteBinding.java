/*
 * Holds the menu_favorite layout: a FrameLayout root and one FavoriteProHeartView child,
 * menuHeart. inflate creates the layout detached, attaches it to the parent if asked and then
 * calls bind, which finds menuHeart by id or throws a NullPointerException naming menu_heart.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.favoritepros.view.FavoriteProHeartView;

public final class MenuFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FavoriteProHeartView menuHeart;

  private MenuFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FavoriteProHeartView menuHeart) {
    this.rootView = rootView;
    this.menuHeart = menuHeart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root equal to the FrameLayout; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.menu_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_heart;
      // Searches only below rootView and yields null when the id is absent.
      FavoriteProHeartView menuHeart = ViewBindings.findChildViewById(rootView, id);
      if (menuHeart == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new MenuFavoriteBinding((FrameLayout) rootView, menuHeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
