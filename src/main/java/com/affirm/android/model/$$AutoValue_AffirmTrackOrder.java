/*
 * An immutable order record for tracking: the constructor rejects a null store name, order id or
 * payment method and keeps the other nine values as given, nulls included. Value equality, hashing
 * and toString cover every property. Values are normally gathered through the nested Builder,
 * whose build() checks the same three required values and then constructs the concrete
 * AutoValue_AffirmTrackOrder subclass.
 */
package com.affirm.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract so that the concrete AutoValue_AffirmTrackOrder, which build() instantiates, is the
 * type callers actually receive; it inherits all state and behaviour defined here.
 */
abstract class $$AutoValue_AffirmTrackOrder extends AffirmTrackOrder {

  private final String storeName;

  private final String orderId;

  /**
   * From here on, the fields are optional and may hold null; equals and hashCode handle that case
   * explicitly.
   */
  private final String paymentMethod;
  private final String checkoutId;
  private final String coupon;
  private final Currency currency;
  private final Integer discount;
  private final Integer revenue;
  private final Integer shipping;
  private final String shippingMethod;
  private final Integer tax;
  private final Integer total;

  $$AutoValue_AffirmTrackOrder(
      String storeName,
      String orderId,
      String paymentMethod,
      String checkoutId,
      String coupon,
      Currency currency,
      Integer discount,
      Integer revenue,
      Integer shipping,
      String shippingMethod,
      Integer tax,
      Integer total) {
    // The three required values are checked in declaration order, so if several are null the
    // exception names only the first, e.g. "Null storeName" even if orderId is also null.
    if (storeName == null) {
      throw new NullPointerException("Null storeName");
    }
    this.storeName = storeName;
    if (orderId == null) {
      throw new NullPointerException("Null orderId");
    }
    this.orderId = orderId;
    if (paymentMethod == null) {
      throw new NullPointerException("Null paymentMethod");
    }
    this.paymentMethod = paymentMethod;
    this.checkoutId = checkoutId;
    this.coupon = coupon;
    this.currency = currency;
    this.discount = discount;
    this.revenue = revenue;
    this.shipping = shipping;
    this.shippingMethod = shippingMethod;
    this.tax = tax;
    this.total = total;
  }

  @Override
  public String toString() {
    // Null optional values print as the text "null", e.g. "coupon=null", so an unset value cannot
    // be told apart from the literal string "null".
    return "AffirmTrackOrder{"
        + "storeName=" + storeName + ", "
        + "orderId=" + orderId + ", "
        + "paymentMethod=" + paymentMethod + ", "
        + "checkoutId=" + checkoutId + ", "
        + "coupon=" + coupon + ", "
        + "currency=" + currency + ", "
        + "discount=" + discount + ", "
        + "revenue=" + revenue + ", "
        + "shipping=" + shipping + ", "
        + "shippingMethod=" + shippingMethod + ", "
        + "tax=" + tax + ", "
        + "total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AffirmTrackOrder is accepted and read through its accessors, so an instance of another
    // subclass with the same values also compares equal.
    if (o instanceof AffirmTrackOrder) {
      AffirmTrackOrder that = (AffirmTrackOrder) o;
      // The required values are compared with a direct equals call, because the constructor
      // guarantees they are non-null; each optional value counts as equal only when both sides are
      // null or equals holds.
      return (this.storeName.equals(that.storeName()))
           && (this.orderId.equals(that.orderId()))
           && (this.paymentMethod.equals(that.paymentMethod()))
           && (this.checkoutId == null ? that.checkoutId() == null : this.checkoutId.equals(that.checkoutId()))
           && (this.coupon == null ? that.coupon() == null : this.coupon.equals(that.coupon()))
           && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
           && (this.discount == null ? that.discount() == null : this.discount.equals(that.discount()))
           && (this.revenue == null ? that.revenue() == null : this.revenue.equals(that.revenue()))
           && (this.shipping == null ? that.shipping() == null : this.shipping.equals(that.shipping()))
           && (this.shippingMethod == null ? that.shippingMethod() == null : this.shippingMethod.equals(that.shippingMethod()))
           && (this.tax == null ? that.tax() == null : this.tax.equals(that.tax()))
           && (this.total == null ? that.total() == null : this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines values in the same order that equals compares them, so equal objects get equal
    // hashes. Each step multiplies by 1000003, letting int overflow wrap silently, then XORs in
    // the next hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storeName.hashCode();
    h$ *= 1000003;
    h$ ^= orderId.hashCode();
    h$ *= 1000003;
    h$ ^= paymentMethod.hashCode();
    h$ *= 1000003;
    // A null optional value contributes 0, and XOR with 0 leaves the running hash unchanged; a
    // null checkoutId therefore affects the result only through the multiplications that follow.
    h$ ^= (checkoutId == null) ? 0 : checkoutId.hashCode();
    h$ *= 1000003;
    h$ ^= (coupon == null) ? 0 : coupon.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : currency.hashCode();
    h$ *= 1000003;
    h$ ^= (discount == null) ? 0 : discount.hashCode();
    h$ *= 1000003;
    h$ ^= (revenue == null) ? 0 : revenue.hashCode();
    h$ *= 1000003;
    h$ ^= (shipping == null) ? 0 : shipping.hashCode();
    h$ *= 1000003;
    h$ ^= (shippingMethod == null) ? 0 : shippingMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (tax == null) ? 0 : tax.hashCode();
    h$ *= 1000003;
    h$ ^= (total == null) ? 0 : total.hashCode();
    return h$;
  }

  /**
   * Declares the JSON key for this property, which here is identical to the accessor name.
   */
  @SerializedName("checkoutId")
  @Override
  public String checkoutId() {
    return checkoutId;
  }

  @SerializedName("coupon")
  @Override
  public String coupon() {
    return coupon;
  }

  @SerializedName("currency")
  @Override
  public Currency currency() {
    return currency;
  }

  @SerializedName("discount")
  @Override
  public Integer discount() {
    return discount;
  }

  @SerializedName("orderId")
  @Override
  public String orderId() {
    return orderId;
  }

  @SerializedName("paymentMethod")
  @Override
  public String paymentMethod() {
    return paymentMethod;
  }

  @SerializedName("revenue")
  @Override
  public Integer revenue() {
    return revenue;
  }

  @SerializedName("shipping")
  @Override
  public Integer shipping() {
    return shipping;
  }

  @SerializedName("shippingMethod")
  @Override
  public String shippingMethod() {
    return shippingMethod;
  }

  @SerializedName("storeName")
  @Override
  public String storeName() {
    return storeName;
  }

  @SerializedName("tax")
  @Override
  public Integer tax() {
    return tax;
  }

  @SerializedName("total")
  @Override
  public Integer total() {
    return total;
  }

  /**
   * A mutable holder for values. No setter checks its argument; a null required value is only
   * reported when build() is called.
   */
  static final class Builder extends AffirmTrackOrder.Builder {
    private String storeName;
    private String orderId;
    private String paymentMethod;
    private String checkoutId;
    private String coupon;
    private Currency currency;
    private Integer discount;
    private Integer revenue;
    private Integer shipping;
    private String shippingMethod;
    private Integer tax;
    private Integer total;
    Builder() {
    }
    /**
     * Starts the builder from an existing order, so a caller can change a few values and build a
     * new instance while the source keeps its own values.
     */
    Builder(AffirmTrackOrder source) {
      this.storeName = source.storeName();
      this.orderId = source.orderId();
      this.paymentMethod = source.paymentMethod();
      this.checkoutId = source.checkoutId();
      this.coupon = source.coupon();
      this.currency = source.currency();
      this.discount = source.discount();
      this.revenue = source.revenue();
      this.shipping = source.shipping();
      this.shippingMethod = source.shippingMethod();
      this.tax = source.tax();
      this.total = source.total();
    }
    @Override
    public AffirmTrackOrder build() {
      // Collects the name of every missing required value rather than stopping at the first. With
      // storeName and paymentMethod unset, the message reads "Missing required properties:
      // storeName paymentMethod".
      String missing = "";
      if (this.storeName == null) {
        missing += " storeName";
      }
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (this.paymentMethod == null) {
        missing += " paymentMethod";
      }
      // Throwing IllegalStateException here means callers of build() see a missing value before
      // the constructor's NullPointerException checks are reached.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must stay in the constructor's parameter order; swapping two values of the
      // same type, such as tax and total, would still compile.
      return new AutoValue_AffirmTrackOrder(
          this.storeName,
          this.orderId,
          this.paymentMethod,
          this.checkoutId,
          this.coupon,
          this.currency,
          this.discount,
          this.revenue,
          this.shipping,
          this.shippingMethod,
          this.tax,
          this.total);
    }
    @Override
    public AffirmTrackOrder.Builder setCheckoutId(String checkoutId) {
      this.checkoutId = checkoutId;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setCoupon(String coupon) {
      this.coupon = coupon;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setCurrency(Currency currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setDiscount(Integer discount) {
      this.discount = discount;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setPaymentMethod(String paymentMethod) {
      this.paymentMethod = paymentMethod;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setRevenue(Integer revenue) {
      this.revenue = revenue;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setShipping(Integer shipping) {
      this.shipping = shipping;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setShippingMethod(String shippingMethod) {
      this.shippingMethod = shippingMethod;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setStoreName(String storeName) {
      this.storeName = storeName;
      return this;
    }
    @Override
    public AffirmTrackOrder.Builder setTax(Integer tax) {
      this.tax = tax;
      return this;
    }
    /**
     * Each setter returns this, so calls can be chained before build().
     */
    @Override
    public AffirmTrackOrder.Builder setTotal(Integer total) {
      this.total = total;
      return this;
    }
  }

}
