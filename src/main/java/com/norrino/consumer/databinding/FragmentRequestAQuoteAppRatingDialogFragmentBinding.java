/*
 * Gives typed access to the six child views of the
 * fragment_request_a_quote_app_rating_dialog_fragment layout, whose root is a FrameLayout. inflate
 * builds the layout and passes its root to bind. bind looks each view up by id and either returns
 * a complete instance or throws for the first id it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentRequestAQuoteAppRatingDialogFragmentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton yesButton;

  private FragmentRequestAQuoteAppRatingDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull ImageView logo, @NonNull AppCompatButton noButton,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull AppCompatButton yesButton) {
    this.rootView = rootView;
    this.close = close;
    this.logo = logo;
    this.noButton = noButton;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestAQuoteAppRatingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestAQuoteAppRatingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.fragment_request_a_quote_app_rating_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestAQuoteAppRatingDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the exception below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Layout ids here use underscores while the fields use camel case, so each R.id constant is
      // tied to the layout's id and not to the field name.
      id = R.id.no_button;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yes_button;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even after
      // every child was found.
      return new FragmentRequestAQuoteAppRatingDialogFragmentBinding((FrameLayout) rootView, close, logo,
          noButton, tvSubtitle, tvTitle, yesButton);
    }
    // id still holds the constant of the lookup that returned null, so the resource name in the
    // message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
