/*
 * Holds typed references to a card root and eight children: an action view, two image-filter
 * views, a message text, a notification image, two spaces and a title. The inflate overloads
 * inflate the layout and give its root to bind. bind looks up each child by ID in a fixed order
 * and creates the holder only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightActionView;
import com.norrino.consumer.R;

public final class MyProjectV3MessageBoxViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final InsightActionView ctaView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageFilterView imageFilterViewTop;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView notificationView;

  /**
   * Both Space fields are looked up and required like the others, so a layout without them fails
   * to bind.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final Space spaceView2;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only once all eight lookups have returned a view.
   */
  private MyProjectV3MessageBoxViewBinding(@NonNull CardView rootView,
      @NonNull InsightActionView ctaView, @NonNull ImageFilterView imageFilterView,
      @NonNull ImageFilterView imageFilterViewTop, @NonNull TextView messageText,
      @NonNull ImageView notificationView, @NonNull Space spaceView, @NonNull Space spaceView2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ctaView = ctaView;
    this.imageFilterView = imageFilterView;
    this.imageFilterViewTop = imageFilterViewTop;
    this.messageText = messageText;
    this.notificationView = notificationView;
    this.spaceView = spaceView;
    this.spaceView2 = spaceView2;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProjectV3MessageBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The root takes its layout parameters from parent but is attached only by the addView call;
   * attachToParent set to true with a null parent throws there.
   */
  @NonNull
  public static MyProjectV3MessageBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_project_v3_message_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectV3MessageBoxViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // Each lookup sets id first, and the order here decides which view is named when several are
      // missing.
      id = R.id.ctaView;
      InsightActionView ctaView = ViewBindings.findChildViewById(rootView, id);
      if (ctaView == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageFilterViewTop;
      ImageFilterView imageFilterViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterViewTop == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ImageView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spaceView2;
      Space spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a CardView.
      return new MyProjectV3MessageBoxViewBinding((CardView) rootView, ctaView, imageFilterView,
          imageFilterViewTop, messageText, notificationView, spaceView, spaceView2, title);
    }
    // Reached only by a break. For example, if spaceView2 is missing, id holds R.id.spaceView2
    // after the seventh lookup, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
