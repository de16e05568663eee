/*
 * Binds the include_favorite_pros_not_signed_in_section layout, whose ScrollView root holds two
 * buttons and two text views. Both inflate methods end in bind, which resolves each required view
 * once, in a fixed order. bind returns a binding with every field non-null, or it throws
 * NullPointerException naming the first view it could not find. The ScrollView root is exposed
 * both through getRoot and as a public field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeFavoriteProsNotSignedInSectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonLogInOrSignUp;

  @NonNull
  public final AppCompatButton buttonNotSignedInStartNewProject;

  /**
   * This is the same object as rootView, because bind passes the root cast to ScrollView for both.
   */
  @NonNull
  public final ScrollView containerNotSignedIn;

  @NonNull
  public final AppCompatTextView tvNotSignInTitle;

  @NonNull
  public final AppCompatTextView tvNotSignedInInstruction;

  private IncludeFavoriteProsNotSignedInSectionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonLogInOrSignUp,
      @NonNull AppCompatButton buttonNotSignedInStartNewProject,
      @NonNull ScrollView containerNotSignedIn, @NonNull AppCompatTextView tvNotSignInTitle,
      @NonNull AppCompatTextView tvNotSignedInInstruction) {
    this.rootView = rootView;
    this.buttonLogInOrSignUp = buttonLogInOrSignUp;
    this.buttonNotSignedInStartNewProject = buttonNotSignedInStartNewProject;
    this.containerNotSignedIn = containerNotSignedIn;
    this.tvNotSignInTitle = tvNotSignInTitle;
    this.tvNotSignedInInstruction = tvNotSignedInInstruction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavoriteProsNotSignedInSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFavoriteProsNotSignedInSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it, so bind always gets the layout root. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_favorite_pros_not_signed_in_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFavoriteProsNotSignedInSectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id.
      id = R.id.button_log_in_or_sign_up;
      AppCompatButton buttonLogInOrSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogInOrSignUp == null) {
        break missingId;
      }

      id = R.id.button_not_signed_in_start_new_project;
      AppCompatButton buttonNotSignedInStartNewProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotSignedInStartNewProject == null) {
        break missingId;
      }

      // The cast sits after the two button lookups. A missing button is reported by name before a
      // non-ScrollView root could throw ClassCastException.
      ScrollView containerNotSignedIn = (ScrollView) rootView;

      // The title is checked before the instruction text. If both are missing, the message names
      // tv_not_sign_in_title.
      id = R.id.tv_not_sign_in_title;
      AppCompatTextView tvNotSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSignInTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_signed_in_instruction;
      AppCompatTextView tvNotSignedInInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSignedInInstruction == null) {
        break missingId;
      }

      return new IncludeFavoriteProsNotSignedInSectionBinding((ScrollView) rootView,
          buttonLogInOrSignUp, buttonNotSignedInStartNewProject, containerNotSignedIn,
          tvNotSignInTitle, tvNotSignedInInstruction);
    }
    // id still holds the id of the lookup that returned null. getResourceName gives its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
