/*
 * Binds the pricing-details overlay layout. inflate builds the view tree from
 * R.layout.fragment_pricing_details_overlay and then hands the root to bind. bind finds fifteen
 * child views by ID and casts each one to its declared widget type. The results are kept in final
 * public fields beside the RelativeLayout root, so callers reach each view directly with no
 * further lookups. Every path ends in bind, which either returns a binding with every view field
 * set or throws, so no instance ever holds a null view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Holds one widget reference per required ID. The constructor is private, so bind is the only way
 * to get an instance.
 */
public final class FragmentPricingDetailsOverlayBinding implements ViewBinding {
  /**
   * The inflated layout root. It stays private and is exposed through getRoot(), which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pricingDetailsOverlayClose;

  @NonNull
  public final TextView pricingDetailsOverlayMemberDiscountAmountTv;

  @NonNull
  public final TextView pricingDetailsOverlayMemberDiscountTv;

  @NonNull
  public final RecyclerView pricingDetailsOverlayRv;

  @NonNull
  public final View pricingDetailsOverlaySeparator;

  @NonNull
  public final View pricingDetailsOverlaySeparator2;

  @NonNull
  public final ImageView pricingDetailsOverlaySubtotalKeyIcon;

  @NonNull
  public final TextView pricingDetailsOverlaySubtotalLabel;

  /**
   * The section containers are ConstraintLayouts. bind casts whatever view carries this ID to that
   * type, so the layout must declare it as one or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout pricingDetailsOverlaySubtotalSection;

  @NonNull
  public final View pricingDetailsOverlaySubtotalSeparator;

  @NonNull
  public final TextView pricingDetailsOverlaySubtotalTv;

  @NonNull
  public final TextView pricingDetailsOverlayTitle;

  @NonNull
  public final TextView pricingDetailsOverlayTotalLabel;

  @NonNull
  public final ConstraintLayout pricingDetailsOverlayTotalSection;

  @NonNull
  public final TextView pricingDetailsOverlayTotalTv;

  /**
   * Only stores views that bind has already found and null-checked; it does no checking of its
   * own.
   */
  private FragmentPricingDetailsOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pricingDetailsOverlayClose,
      @NonNull TextView pricingDetailsOverlayMemberDiscountAmountTv,
      @NonNull TextView pricingDetailsOverlayMemberDiscountTv,
      @NonNull RecyclerView pricingDetailsOverlayRv, @NonNull View pricingDetailsOverlaySeparator,
      @NonNull View pricingDetailsOverlaySeparator2,
      @NonNull ImageView pricingDetailsOverlaySubtotalKeyIcon,
      @NonNull TextView pricingDetailsOverlaySubtotalLabel,
      @NonNull ConstraintLayout pricingDetailsOverlaySubtotalSection,
      @NonNull View pricingDetailsOverlaySubtotalSeparator,
      @NonNull TextView pricingDetailsOverlaySubtotalTv, @NonNull TextView pricingDetailsOverlayTitle,
      @NonNull TextView pricingDetailsOverlayTotalLabel,
      @NonNull ConstraintLayout pricingDetailsOverlayTotalSection,
      @NonNull TextView pricingDetailsOverlayTotalTv) {
    this.rootView = rootView;
    this.pricingDetailsOverlayClose = pricingDetailsOverlayClose;
    this.pricingDetailsOverlayMemberDiscountAmountTv = pricingDetailsOverlayMemberDiscountAmountTv;
    this.pricingDetailsOverlayMemberDiscountTv = pricingDetailsOverlayMemberDiscountTv;
    this.pricingDetailsOverlayRv = pricingDetailsOverlayRv;
    this.pricingDetailsOverlaySeparator = pricingDetailsOverlaySeparator;
    this.pricingDetailsOverlaySeparator2 = pricingDetailsOverlaySeparator2;
    this.pricingDetailsOverlaySubtotalKeyIcon = pricingDetailsOverlaySubtotalKeyIcon;
    this.pricingDetailsOverlaySubtotalLabel = pricingDetailsOverlaySubtotalLabel;
    this.pricingDetailsOverlaySubtotalSection = pricingDetailsOverlaySubtotalSection;
    this.pricingDetailsOverlaySubtotalSeparator = pricingDetailsOverlaySubtotalSeparator;
    this.pricingDetailsOverlaySubtotalTv = pricingDetailsOverlaySubtotalTv;
    this.pricingDetailsOverlayTitle = pricingDetailsOverlayTitle;
    this.pricingDetailsOverlayTotalLabel = pricingDetailsOverlayTotalLabel;
    this.pricingDetailsOverlayTotalSection = pricingDetailsOverlayTotalSection;
    this.pricingDetailsOverlayTotalTv = pricingDetailsOverlayTotalTv;
  }

  /**
   * Returns the same RelativeLayout object that bind received, narrowed from View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores any layout params declared on the root in
   * XML. Use the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentPricingDetailsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentPricingDetailsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root itself rather than the parent,
    // while the parent still supplies layout params for that root. bind needs that root, and so
    // does the RelativeLayout cast inside bind.
    View root = inflater.inflate(R.layout.fragment_pricing_details_overlay, parent, false);
    // Adding the view by hand after inflation gives the same attached result as letting the
    // inflater attach it, and root still refers to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required ID. The root must be a RelativeLayout or the
   * final cast throws ClassCastException. Each lookup is also cast to the type of its local
   * variable, so a view of the wrong widget class under a correct ID fails in the same way.
   */
  @NonNull
  public static FragmentPricingDetailsOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup with an error.
    int id;
    // id is assigned before each lookup. When a lookup returns null and breaks out of this
    // labelled block, id still holds the ID that was not found, and the code after the block uses
    // it to build the message.
    missingId: {
      id = R.id.pricing_details_overlay_close;
      ImageView pricingDetailsOverlayClose = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayClose == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_member_discount_amount_tv;
      TextView pricingDetailsOverlayMemberDiscountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayMemberDiscountAmountTv == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_member_discount_tv;
      TextView pricingDetailsOverlayMemberDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayMemberDiscountTv == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_rv;
      RecyclerView pricingDetailsOverlayRv = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayRv == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_separator;
      View pricingDetailsOverlaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySeparator == null) {
        break missingId;
      }

      // The resource name pricing_details_overlay_separator_2 maps to the field
      // pricingDetailsOverlaySeparator2. The trailing number is kept, and the underscore before it
      // is dropped.
      id = R.id.pricing_details_overlay_separator_2;
      View pricingDetailsOverlaySeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySeparator2 == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_subtotal_key_icon;
      ImageView pricingDetailsOverlaySubtotalKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySubtotalKeyIcon == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_subtotal_label;
      TextView pricingDetailsOverlaySubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySubtotalLabel == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_subtotal_section;
      ConstraintLayout pricingDetailsOverlaySubtotalSection = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySubtotalSection == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_subtotal_separator;
      View pricingDetailsOverlaySubtotalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySubtotalSeparator == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_subtotal_tv;
      TextView pricingDetailsOverlaySubtotalTv = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlaySubtotalTv == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_title;
      TextView pricingDetailsOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayTitle == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_total_label;
      TextView pricingDetailsOverlayTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayTotalLabel == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_total_section;
      ConstraintLayout pricingDetailsOverlayTotalSection = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayTotalSection == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_total_tv;
      TextView pricingDetailsOverlayTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayTotalTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast last, so a missing child
      // is reported before a root of the wrong type.
      return new FragmentPricingDetailsOverlayBinding((RelativeLayout) rootView,
          pricingDetailsOverlayClose, pricingDetailsOverlayMemberDiscountAmountTv,
          pricingDetailsOverlayMemberDiscountTv, pricingDetailsOverlayRv,
          pricingDetailsOverlaySeparator, pricingDetailsOverlaySeparator2,
          pricingDetailsOverlaySubtotalKeyIcon, pricingDetailsOverlaySubtotalLabel,
          pricingDetailsOverlaySubtotalSection, pricingDetailsOverlaySubtotalSeparator,
          pricingDetailsOverlaySubtotalTv, pricingDetailsOverlayTitle, pricingDetailsOverlayTotalLabel,
          pricingDetailsOverlayTotalSection, pricingDetailsOverlayTotalTv);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // pricing_details_overlay_title is absent, id holds R.id.pricing_details_overlay_title and the
    // message ends with "<package>:id/pricing_details_overlay_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
