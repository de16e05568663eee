/*
 * Wraps the views of the create-free-account layout as typed fields, so callers avoid repeated
 * lookups. Callers either inflate the layout with an inflate overload, which always ends in bind,
 * or pass an already inflated root straight to bind. bind looks up ten children in a fixed order
 * and stops at the first one that is absent. Only when all are found does it hand them, with the
 * root, to the private constructor, so every field is set once and is non-null from then on. The
 * root must be a ScrollView, which serves both as getRoot's result and as the scrollView field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityCreateFreeAccountBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object that scrollView
   * holds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final AppCompatButton createAccountButton;

  @NonNull
  public final HATextInput createAccountEmail;

  @NonNull
  public final HATextInput createAccountFullName;

  @NonNull
  public final TextView createAccountHeader;

  @NonNull
  public final AppCompatTextView createAccountSendMeInfoLabel;

  @NonNull
  public final SpinnerButtonPrimary createFreeAccountButton;

  @NonNull
  public final CheckBox createFreeAccountSendMeInfoCheckBox;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView newToObriDexText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what makes the
   * non-null field declarations hold.
   */
  private ActivityCreateFreeAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView closeX,
      @NonNull AppCompatButton createAccountButton, @NonNull HATextInput createAccountEmail,
      @NonNull HATextInput createAccountFullName, @NonNull TextView createAccountHeader,
      @NonNull AppCompatTextView createAccountSendMeInfoLabel,
      @NonNull SpinnerButtonPrimary createFreeAccountButton,
      @NonNull CheckBox createFreeAccountSendMeInfoCheckBox, @NonNull View horizontalDivider,
      @NonNull TextView newToObriDexText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.createAccountButton = createAccountButton;
    this.createAccountEmail = createAccountEmail;
    this.createAccountFullName = createAccountFullName;
    this.createAccountHeader = createAccountHeader;
    this.createAccountSendMeInfoLabel = createAccountSendMeInfoLabel;
    this.createFreeAccountButton = createFreeAccountButton;
    this.createFreeAccountSendMeInfoCheckBox = createFreeAccountSendMeInfoCheckBox;
    this.horizontalDivider = horizontalDivider;
    this.newToObriDexText = newToObriDexText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFreeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root takes no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFreeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only lets the inflater build fitting
    // layout params, and the explicit addView below does the attaching, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_free_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFreeAccountBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.closeX;
      // Lookups search the views under rootView by ID, and their order only decides which missing
      // ID gets reported. For example, if closeX is present and createAccountButton is absent, id
      // still holds R.id.createAccountButton when the block exits.
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      AppCompatButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.createAccountEmail;
      HATextInput createAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmail == null) {
        break missingId;
      }

      id = R.id.createAccountFullName;
      HATextInput createAccountFullName = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFullName == null) {
        break missingId;
      }

      id = R.id.createAccountHeader;
      TextView createAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountHeader == null) {
        break missingId;
      }

      id = R.id.createAccountSendMeInfoLabel;
      AppCompatTextView createAccountSendMeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSendMeInfoLabel == null) {
        break missingId;
      }

      id = R.id.createFreeAccountButton;
      SpinnerButtonPrimary createFreeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createFreeAccountButton == null) {
        break missingId;
      }

      id = R.id.createFreeAccountSendMeInfoCheckBox;
      CheckBox createFreeAccountSendMeInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createFreeAccountSendMeInfoCheckBox == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.newToObriDexText;
      TextView newToObriDexText = ViewBindings.findChildViewById(rootView, id);
      if (newToObriDexText == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the ScrollView; a root of any other
      // type throws ClassCastException at this cast.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityCreateFreeAccountBinding((ScrollView) rootView, closeX, createAccountButton,
          createAccountEmail, createAccountFullName, createAccountHeader,
          createAccountSendMeInfoLabel, createFreeAccountButton, createFreeAccountSendMeInfoCheckBox,
          horizontalDivider, newToObriDexText, scrollView);
    }
    // Turns the leftover id into its full resource name, in package:id/entry form, so the message
    // names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
