/*
 * Wraps a ScrollView dialog layout holding a launch button, three TextInputLayout wrappers and
 * three HaEditText inputs in typed fields. inflate calls bind, which finds the seven children by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * partly built binding is never returned.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class DialogTestAlProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnLaunchProfileTest;

  /**
   * Typed as the TextInputLayout wrapper; its text is reached through getEditText, not from this
   * field directly.
   */
  @NonNull
  public final TextInputLayout inputLayoutDeepLinkEt;

  @NonNull
  public final TextInputLayout inputLayoutMessageEt;

  @NonNull
  public final TextInputLayout inputLayoutTitleEt;

  @NonNull
  public final HaEditText spidEt;

  @NonNull
  public final HaEditText taskoidEt;

  @NonNull
  public final HaEditText zipcodeEt;

  private DialogTestAlProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnLaunchProfileTest,
      @NonNull TextInputLayout inputLayoutDeepLinkEt,
      @NonNull TextInputLayout inputLayoutMessageEt, @NonNull TextInputLayout inputLayoutTitleEt,
      @NonNull HaEditText spidEt, @NonNull HaEditText taskoidEt, @NonNull HaEditText zipcodeEt) {
    this.rootView = rootView;
    this.btnLaunchProfileTest = btnLaunchProfileTest;
    this.inputLayoutDeepLinkEt = inputLayoutDeepLinkEt;
    this.inputLayoutMessageEt = inputLayoutMessageEt;
    this.inputLayoutTitleEt = inputLayoutTitleEt;
    this.spidEt = spidEt;
    this.taskoidEt = taskoidEt;
    this.zipcodeEt = zipcodeEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestAlProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters stay unresolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestAlProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards; with true and a null parent,
    // that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_test_al_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestAlProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the code after the block reports the view that
      // was missing.
      id = R.id.btn_launch_profile_test;
      AppCompatButton btnLaunchProfileTest = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchProfileTest == null) {
        break missingId;
      }

      id = R.id.input_layout_deep_link_et;
      TextInputLayout inputLayoutDeepLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDeepLinkEt == null) {
        break missingId;
      }

      id = R.id.input_layout_message_et;
      TextInputLayout inputLayoutMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMessageEt == null) {
        break missingId;
      }

      id = R.id.input_layout_title_et;
      TextInputLayout inputLayoutTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTitleEt == null) {
        break missingId;
      }

      id = R.id.spid_et;
      HaEditText spidEt = ViewBindings.findChildViewById(rootView, id);
      if (spidEt == null) {
        break missingId;
      }

      id = R.id.taskoid_et;
      HaEditText taskoidEt = ViewBindings.findChildViewById(rootView, id);
      if (taskoidEt == null) {
        break missingId;
      }

      id = R.id.zipcode_et;
      HaEditText zipcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new DialogTestAlProfileBinding((ScrollView) rootView, btnLaunchProfileTest,
          inputLayoutDeepLinkEt, inputLayoutMessageEt, inputLayoutTitleEt, spidEt, taskoidEt,
          zipcodeEt);
    }
    // For a missing taskoid_et, for example, the message ends with the full resource name that
    // getResourceName builds from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
