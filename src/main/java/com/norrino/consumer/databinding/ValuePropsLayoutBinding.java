/*
 * Binds the value props layout: a LinearLayout root holding three checkmark icons and two text
 * rows. inflate builds R.layout.value_props_layout unattached, optionally adds it to a parent,
 * then passes the root to bind. bind resolves the five children by id and takes testViewValueProps
 * from the root itself. A missing child stops bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ValuePropsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmarkIc1;

  @NonNull
  public final ImageView checkmarkIc2;

  @NonNull
  public final ImageView checkmarkIc3;

  /**
   * Same view as getRoot; bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout testViewValueProps;

  @NonNull
  public final TextView valueProp1TV;

  @NonNull
  public final TextView valueProp2TV;

  private ValuePropsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkmarkIc1, @NonNull ImageView checkmarkIc2,
      @NonNull ImageView checkmarkIc3, @NonNull LinearLayout testViewValueProps,
      @NonNull TextView valueProp1TV, @NonNull TextView valueProp2TV) {
    this.rootView = rootView;
    this.checkmarkIc1 = checkmarkIc1;
    this.checkmarkIc2 = checkmarkIc2;
    this.checkmarkIc3 = checkmarkIc3;
    this.testViewValueProps = testViewValueProps;
    this.valueProp1TV = valueProp1TV;
    this.valueProp2TV = valueProp2TV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValuePropsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValuePropsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.value_props_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValuePropsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The icons are checked first, so if checkmarkIc2 and valueProp1TV are both missing the
      // message names checkmarkIc2 only.
      id = R.id.checkmarkIc1;
      ImageView checkmarkIc1 = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIc1 == null) {
        break missingId;
      }

      id = R.id.checkmarkIc2;
      ImageView checkmarkIc2 = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIc2 == null) {
        break missingId;
      }

      id = R.id.checkmarkIc3;
      ImageView checkmarkIc3 = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIc3 == null) {
        break missingId;
      }

      // The cast sits between the icon checks and the text checks, so a root that isn't a
      // LinearLayout fails with ClassCastException only after all three icons are found.
      LinearLayout testViewValueProps = (LinearLayout) rootView;

      id = R.id.valueProp1TV;
      TextView valueProp1TV = ViewBindings.findChildViewById(rootView, id);
      if (valueProp1TV == null) {
        break missingId;
      }

      id = R.id.valueProp2TV;
      TextView valueProp2TV = ViewBindings.findChildViewById(rootView, id);
      if (valueProp2TV == null) {
        break missingId;
      }

      return new ValuePropsLayoutBinding((LinearLayout) rootView, checkmarkIc1, checkmarkIc2,
          checkmarkIc3, testViewValueProps, valueProp1TV, valueProp2TV);
    }
    // Reports the first missing id by its full resource name, for example package:id/valueProp2TV
    // when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
