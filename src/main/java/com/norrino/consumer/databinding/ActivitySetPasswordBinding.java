/*
 * Binds the views of the activity_set_password layout, including the custom password input and
 * spinner save button, to typed fields. inflate creates the layout and passes its root to bind,
 * which looks up each required child id and throws with the resource name of the first one not
 * found. The root FrameLayout fills both the private rootView and the public root field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HAPasswordTextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView confirmationCheckImage;

  @NonNull
  public final HAPasswordTextInput passwordField;

  /**
   * Same FrameLayout as rootView; bind assigns both from one cast of the view it receives.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SpinnerButtonPrimary saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView setPasswordText;

  @NonNull
  public final TextView welcomeText;

  private ActivitySetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView confirmationCheckImage, @NonNull HAPasswordTextInput passwordField,
      @NonNull FrameLayout root, @NonNull SpinnerButtonPrimary saveButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView setPasswordText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.confirmationCheckImage = confirmationCheckImage;
    this.passwordField = passwordField;
    this.root = root;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.setPasswordText = setPasswordText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is what gets bound; the parent is still
    // passed for layout params.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // Only valid with a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id first, so a break out of this block carries the id of the
    // missing view to the throw after the block.
    missingId: {
      id = R.id.confirmation_check_image;
      ImageView confirmationCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckImage == null) {
        break missingId;
      }

      // The R.id names here mix camelCase and snake_case, so each must match the layout's id
      // exactly or bind fails at runtime.
      id = R.id.passwordField;
      HAPasswordTextInput passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it can never take the missing-id path; a root that
      // is not a FrameLayout throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.saveButton;
      SpinnerButtonPrimary saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setPasswordText;
      TextView setPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordText == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only after all six child lookups succeed; rootView is cast again for the private
      // field.
      return new ActivitySetPasswordBinding((FrameLayout) rootView, confirmationCheckImage,
          passwordField, root, saveButton, scrollView, setPasswordText, welcomeText);
    }
    // getResourceName yields a name such as package:id/saveButton, which makes the failure point
    // to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every public field non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
