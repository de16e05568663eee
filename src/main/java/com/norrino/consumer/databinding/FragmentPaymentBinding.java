/*
 * Gives typed access to the views of fragment_payment, whose root is a FrameLayout. Either inflate
 * overload creates that tree and passes the root to bind. bind resolves eleven children by id in a
 * fixed order and reuses the root for the container field. A missing child ends in a
 * NullPointerException naming its id. One field holds a ViewStub, so that slot refers to a
 * placeholder rather than to inflated content.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addCardButton;

  @NonNull
  public final TextView addCardButtonCardText;

  @NonNull
  public final FrameLayout affirmPaymentFragmentHolder;

  @NonNull
  public final LinearLayout choosePaymentLayout;

  /**
   * Filled in bind by casting the root, so container and getRoot() refer to one view.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * After inflate() is called on this stub, the stub removes itself from the hierarchy while this
   * field keeps pointing at it. The inflated view must come from inflate()'s return value, and a
   * second inflate() throws IllegalStateException because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub creditCardInput;

  @NonNull
  public final AppCompatButton googlePayButton;

  @NonNull
  public final SpinnerButtonPrimary hugeEmailMeALinkButton;

  @NonNull
  public final TextView hugeLoginToContinueHeader;

  @NonNull
  public final TextView hugeLoginToContinueSubtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastUsedCardUpdate;

  private FragmentPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addCardButton, @NonNull TextView addCardButtonCardText,
      @NonNull FrameLayout affirmPaymentFragmentHolder,
      @NonNull LinearLayout choosePaymentLayout, @NonNull FrameLayout container,
      @NonNull ViewStub creditCardInput, @NonNull AppCompatButton googlePayButton,
      @NonNull SpinnerButtonPrimary hugeEmailMeALinkButton,
      @NonNull TextView hugeLoginToContinueHeader,
      @NonNull TextView hugeLoginToContinueSubtitle, @NonNull ImageView icon,
      @NonNull TextView lastUsedCardUpdate) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addCardButtonCardText = addCardButtonCardText;
    this.affirmPaymentFragmentHolder = affirmPaymentFragmentHolder;
    this.choosePaymentLayout = choosePaymentLayout;
    this.container = container;
    this.creditCardInput = creditCardInput;
    this.googlePayButton = googlePayButton;
    this.hugeEmailMeALinkButton = hugeEmailMeALinkButton;
    this.hugeLoginToContinueHeader = hugeLoginToContinueHeader;
    this.hugeLoginToContinueSubtitle = hugeLoginToContinueSubtitle;
    this.icon = icon;
    this.lastUsedCardUpdate = lastUsedCardUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root instead of the parent. Attaching is
    // then done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The order here decides which id is reported. For example, if both googlePayButton and icon
    // are absent, googlePayButton is named because it is searched first.
    missingId: {
      id = R.id.addCardButton;
      ConstraintLayout addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.addCardButtonCardText;
      TextView addCardButtonCardText = ViewBindings.findChildViewById(rootView, id);
      if (addCardButtonCardText == null) {
        break missingId;
      }

      id = R.id.affirmPaymentFragmentHolder;
      FrameLayout affirmPaymentFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (affirmPaymentFragmentHolder == null) {
        break missingId;
      }

      id = R.id.choosePaymentLayout;
      LinearLayout choosePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById skips the root itself. The cast
      // throws ClassCastException if the root element is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.creditCardInput;
      // A stub that has not yet been inflated is still in the tree, so it is found by id like any
      // other view. Once inflated and removed, it would no longer be found.
      ViewStub creditCardInput = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInput == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      AppCompatButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.hugeEmailMeALinkButton;
      SpinnerButtonPrimary hugeEmailMeALinkButton = ViewBindings.findChildViewById(rootView, id);
      if (hugeEmailMeALinkButton == null) {
        break missingId;
      }

      id = R.id.hugeLoginToContinueHeader;
      TextView hugeLoginToContinueHeader = ViewBindings.findChildViewById(rootView, id);
      if (hugeLoginToContinueHeader == null) {
        break missingId;
      }

      id = R.id.hugeLoginToContinueSubtitle;
      TextView hugeLoginToContinueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hugeLoginToContinueSubtitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lastUsedCardUpdate;
      TextView lastUsedCardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUsedCardUpdate == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((FrameLayout) rootView, addCardButton, addCardButtonCardText,
          affirmPaymentFragmentHolder, choosePaymentLayout, container, creditCardInput,
          googlePayButton, hugeEmailMeALinkButton, hugeLoginToContinueHeader,
          hugeLoginToContinueSubtitle, icon, lastUsedCardUpdate);
    }
    // The id from the step that broke out is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
