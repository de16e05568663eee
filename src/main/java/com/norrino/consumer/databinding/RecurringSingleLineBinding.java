/*
 * Binds the recurring_single_line layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The children are a checked text view, a discount label, a
 * CheckableLinearLayout and a ShimmerLayout. inflate creates the layout and passes its root to
 * bind. bind resolves the four children by id in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;
import com.norrino.views.CheckableLinearLayout;

public final class RecurringSingleLineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which is why getRoot returns LinearLayout rather than the plain View of
   * the interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView buttonTextView;

  @NonNull
  public final TextView discountTextView;

  /**
   * Must be a CheckableLinearLayout under id selection_button. The typed assignment in bind throws
   * ClassCastException for any other view class.
   */
  @NonNull
  public final CheckableLinearLayout selectionButton;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private RecurringSingleLineBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView buttonTextView, @NonNull TextView discountTextView,
      @NonNull CheckableLinearLayout selectionButton, @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.discountTextView = discountTextView;
    this.selectionButton = selectionButton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. It is done with addView when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recurring_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringSingleLineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves the failing
    // id for the message.
    missingId: {
      id = R.id.button_text_view;
      CheckedTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.selection_button;
      CheckableLinearLayout selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown after all four lookups have passed.
      return new RecurringSingleLineBinding((LinearLayout) rootView, buttonTextView, discountTextView,
          selectionButton, shimmerLayout);
    }
    // Converts the failing int id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
