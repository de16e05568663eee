/*
 * Holds typed references to the views of the activity_handy_booking_photos layout so callers can
 * use them as fields. Either inflate overload produces the root view and passes it to bind. bind
 * looks up each child id under that root in a fixed order and hands the results to the private
 * constructor. If any lookup returns null, bind stops at that child and throws a
 * NullPointerException naming its resource id, so any binding instance has all its fields set. The
 * root must be a ConstraintLayout, and it is stored twice: as rootView and as
 * handyBookingPhotosRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityHandyBookingPhotosBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the same object as handyBookingPhotosRoot because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView check;

  @NonNull
  public final ConstraintLayout handyBookingPhotosAddPhotosContainer;

  @NonNull
  public final TextView handyBookingPhotosAddPhotosTv;

  @NonNull
  public final ImageView handyBookingPhotosCloseBtn;

  @NonNull
  public final TextView handyBookingPhotosHeaderTv;

  @NonNull
  public final LinearLayout handyBookingPhotosImageBottomSheet;

  @NonNull
  public final ConstraintLayout handyBookingPhotosImageBottomSheetLayout;

  @NonNull
  public final ImageView handyBookingPhotosLightbulbIv;

  @NonNull
  public final NestedScrollView handyBookingPhotosNsv;

  /**
   * This view is not looked up as a child: bind casts the root view itself, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout handyBookingPhotosRoot;

  @NonNull
  public final RecyclerView handyBookingPhotosRv;

  @NonNull
  public final SpinnerButtonPrimary handyBookingPhotosSaveBtn;

  @NonNull
  public final View handyBookingPhotosSaveBtnDivider;

  @NonNull
  public final TextView handyBookingPhotosSelectCamera;

  @NonNull
  public final TextView handyBookingPhotosSelectGallery;

  @NonNull
  public final ConstraintLayout handyBookingPhotosToolbarContainer;

  @NonNull
  public final View handyBookingPhotosToolbarDivider;

  @NonNull
  public final CheckableConstraintLayout retainPhotosCard;

  @NonNull
  public final CheckableTextView taskTv;

  /**
   * The constructor is private, so instances come only from bind, which passes a resolved,
   * non-null view for every parameter; the constructor only stores them.
   */
  private ActivityHandyBookingPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView check, @NonNull ConstraintLayout handyBookingPhotosAddPhotosContainer,
      @NonNull TextView handyBookingPhotosAddPhotosTv, @NonNull ImageView handyBookingPhotosCloseBtn,
      @NonNull TextView handyBookingPhotosHeaderTv, @NonNull LinearLayout handyBookingPhotosImageBottomSheet,
      @NonNull ConstraintLayout handyBookingPhotosImageBottomSheetLayout,
      @NonNull ImageView handyBookingPhotosLightbulbIv, @NonNull NestedScrollView handyBookingPhotosNsv,
      @NonNull ConstraintLayout handyBookingPhotosRoot, @NonNull RecyclerView handyBookingPhotosRv,
      @NonNull SpinnerButtonPrimary handyBookingPhotosSaveBtn, @NonNull View handyBookingPhotosSaveBtnDivider,
      @NonNull TextView handyBookingPhotosSelectCamera, @NonNull TextView handyBookingPhotosSelectGallery,
      @NonNull ConstraintLayout handyBookingPhotosToolbarContainer,
      @NonNull View handyBookingPhotosToolbarDivider,
      @NonNull CheckableConstraintLayout retainPhotosCard, @NonNull CheckableTextView taskTv) {
    this.rootView = rootView;
    this.check = check;
    this.handyBookingPhotosAddPhotosContainer = handyBookingPhotosAddPhotosContainer;
    this.handyBookingPhotosAddPhotosTv = handyBookingPhotosAddPhotosTv;
    this.handyBookingPhotosCloseBtn = handyBookingPhotosCloseBtn;
    this.handyBookingPhotosHeaderTv = handyBookingPhotosHeaderTv;
    this.handyBookingPhotosImageBottomSheet = handyBookingPhotosImageBottomSheet;
    this.handyBookingPhotosImageBottomSheetLayout = handyBookingPhotosImageBottomSheetLayout;
    this.handyBookingPhotosLightbulbIv = handyBookingPhotosLightbulbIv;
    this.handyBookingPhotosNsv = handyBookingPhotosNsv;
    this.handyBookingPhotosRoot = handyBookingPhotosRoot;
    this.handyBookingPhotosRv = handyBookingPhotosRv;
    this.handyBookingPhotosSaveBtn = handyBookingPhotosSaveBtn;
    this.handyBookingPhotosSaveBtnDivider = handyBookingPhotosSaveBtnDivider;
    this.handyBookingPhotosSelectCamera = handyBookingPhotosSelectCamera;
    this.handyBookingPhotosSelectGallery = handyBookingPhotosSelectGallery;
    this.handyBookingPhotosToolbarContainer = handyBookingPhotosToolbarContainer;
    this.handyBookingPhotosToolbarDivider = handyBookingPhotosToolbarDivider;
    this.retainPhotosCard = retainPhotosCard;
    this.taskTv = taskTv;
  }

  /**
   * Returns the top-level ConstraintLayout that bind received, which is the view to attach or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityHandyBookingPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandyBookingPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. When parent is not null, it is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_handy_booking_photos, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that ask for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so a layout change that drops or renames an id shows
    // up here, when the view is inflated.
    return bind(root);
  }

  /**
   * Children are resolved in the order written, and the first one not found ends the search: if
   * both check and task_tv were absent, only check would be named. The lookups are generic, so a
   * view that has the right id but a class other than the variable's type fails its assignment
   * with ClassCastException.
   */
  @NonNull
  public static ActivityHandyBookingPhotosBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which goes into the error message.
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block, id holds
    // exactly the child that was missing.
    missingId: {
      id = R.id.check;
      CheckableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_add_photos_container;
      ConstraintLayout handyBookingPhotosAddPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosAddPhotosContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_add_photos_tv;
      TextView handyBookingPhotosAddPhotosTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosAddPhotosTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_close_btn;
      ImageView handyBookingPhotosCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosCloseBtn == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_header_tv;
      TextView handyBookingPhotosHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosHeaderTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_image_bottom_sheet;
      LinearLayout handyBookingPhotosImageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosImageBottomSheet == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_image_bottom_sheet_layout;
      ConstraintLayout handyBookingPhotosImageBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosImageBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_lightbulb_iv;
      ImageView handyBookingPhotosLightbulbIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosLightbulbIv == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_nsv;
      NestedScrollView handyBookingPhotosNsv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosNsv == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it must itself be a ConstraintLayout.
      // Otherwise this line throws ClassCastException before the remaining children are checked.
      ConstraintLayout handyBookingPhotosRoot = (ConstraintLayout) rootView;

      id = R.id.handy_booking_photos_rv;
      RecyclerView handyBookingPhotosRv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosRv == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_save_btn;
      SpinnerButtonPrimary handyBookingPhotosSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosSaveBtn == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_save_btn_divider;
      View handyBookingPhotosSaveBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosSaveBtnDivider == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_select_camera;
      TextView handyBookingPhotosSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosSelectCamera == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_select_gallery;
      TextView handyBookingPhotosSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosSelectGallery == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_toolbar_container;
      ConstraintLayout handyBookingPhotosToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosToolbarContainer == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_toolbar_divider;
      View handyBookingPhotosToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosToolbarDivider == null) {
        break missingId;
      }

      id = R.id.retain_photos_card;
      CheckableConstraintLayout retainPhotosCard = ViewBindings.findChildViewById(rootView, id);
      if (retainPhotosCard == null) {
        break missingId;
      }

      id = R.id.task_tv;
      CheckableTextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast again for the
      // rootView parameter, so the same object fills both root fields.
      return new ActivityHandyBookingPhotosBinding((ConstraintLayout) rootView, check,
          handyBookingPhotosAddPhotosContainer, handyBookingPhotosAddPhotosTv,
          handyBookingPhotosCloseBtn, handyBookingPhotosHeaderTv,
          handyBookingPhotosImageBottomSheet, handyBookingPhotosImageBottomSheetLayout,
          handyBookingPhotosLightbulbIv, handyBookingPhotosNsv, handyBookingPhotosRoot,
          handyBookingPhotosRv, handyBookingPhotosSaveBtn, handyBookingPhotosSaveBtnDivider,
          handyBookingPhotosSelectCamera, handyBookingPhotosSelectGallery,
          handyBookingPhotosToolbarContainer, handyBookingPhotosToolbarDivider, retainPhotosCard,
          taskTv);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so code that wants to handle a missing view must catch
    // that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
