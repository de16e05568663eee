/*
 * An immutable product record for tracking, in which only productId is required and the brand,
 * category, coupon, name, price, quantity and variant values may be null. The nested Builder
 * accumulates values, checks productId in build(), and creates the concrete
 * AutoValue_AffirmTrackProduct. Equality, hashing and toString use all eight values.
 */
package com.affirm.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract because build() returns the concrete AutoValue_AffirmTrackProduct subclass, which
 * inherits this state and behaviour.
 */
abstract class $$AutoValue_AffirmTrackProduct extends AffirmTrackProduct {

  private final String productId;
  private final String brand;
  private final String category;
  private final String coupon;
  private final String name;
  private final Integer price;
  private final Integer quantity;
  private final String variant;

  $$AutoValue_AffirmTrackProduct(
      String productId,
      String brand,
      String category,
      String coupon,
      String name,
      Integer price,
      Integer quantity,
      String variant) {
    // productId is the only value checked here; a null in any other argument is stored as is.
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    this.brand = brand;
    this.category = category;
    this.coupon = coupon;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.variant = variant;
  }

  @Override
  public String toString() {
    // Optional values that are null appear as "null", e.g. "price=null".
    return "AffirmTrackProduct{"
        + "productId=" + productId + ", "
        + "brand=" + brand + ", "
        + "category=" + category + ", "
        + "coupon=" + coupon + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "quantity=" + quantity + ", "
        + "variant=" + variant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Values from any AffirmTrackProduct are read through its accessors, so equality does not
    // depend on the concrete class.
    if (o instanceof AffirmTrackProduct) {
      AffirmTrackProduct that = (AffirmTrackProduct) o;
      // productId is compared directly because it can never be null. The other values match when
      // both are null or equals holds, so a price of 0 and an absent price are different.
      return (this.productId.equals(that.productId()))
           && (this.brand == null ? that.brand() == null : this.brand.equals(that.brand()))
           && (this.category == null ? that.category() == null : this.category.equals(that.category()))
           && (this.coupon == null ? that.coupon() == null : this.coupon.equals(that.coupon()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.price == null ? that.price() == null : this.price.equals(that.price()))
           && (this.quantity == null ? that.quantity() == null : this.quantity.equals(that.quantity()))
           && (this.variant == null ? that.variant() == null : this.variant.equals(that.variant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds productId first and then the optional values, in the same order as equals. For each
    // value the running hash is multiplied by 1000003, with overflow wrapping, and the value's
    // hash, or 0 for null, is XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= productId.hashCode();
    h$ *= 1000003;
    h$ ^= (brand == null) ? 0 : brand.hashCode();
    h$ *= 1000003;
    h$ ^= (category == null) ? 0 : category.hashCode();
    h$ *= 1000003;
    h$ ^= (coupon == null) ? 0 : coupon.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (quantity == null) ? 0 : quantity.hashCode();
    h$ *= 1000003;
    h$ ^= (variant == null) ? 0 : variant.hashCode();
    return h$;
  }

  @SerializedName("brand")
  @Override
  public String brand() {
    return brand;
  }

  @SerializedName("category")
  @Override
  public String category() {
    return category;
  }

  @SerializedName("coupon")
  @Override
  public String coupon() {
    return coupon;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("price")
  @Override
  public Integer price() {
    return price;
  }

  /**
   * The JSON key is "productId" in camel case, matching the accessor name.
   */
  @SerializedName("productId")
  @Override
  public String productId() {
    return productId;
  }

  @SerializedName("quantity")
  @Override
  public Integer quantity() {
    return quantity;
  }

  @SerializedName("variant")
  @Override
  public String variant() {
    return variant;
  }

  /**
   * Setters store whatever they receive, including null, and the missing productId is only caught
   * by build().
   */
  static final class Builder extends AffirmTrackProduct.Builder {
    private String productId;
    private String brand;
    private String category;
    private String coupon;
    private String name;
    private Integer price;
    private Integer quantity;
    private String variant;
    Builder() {
    }
    /**
     * Copies each value of an existing product so that a modified copy can be built.
     */
    Builder(AffirmTrackProduct source) {
      this.productId = source.productId();
      this.brand = source.brand();
      this.category = source.category();
      this.coupon = source.coupon();
      this.name = source.name();
      this.price = source.price();
      this.quantity = source.quantity();
      this.variant = source.variant();
    }
    @Override
    public AffirmTrackProduct build() {
      // If productId is unset, build() throws with the message "Missing required properties:
      // productId".
      String missing = "";
      if (this.productId == null) {
        missing += " productId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order; price and quantity are both Integer,
      // so an accidental swap would still compile.
      return new AutoValue_AffirmTrackProduct(
          this.productId,
          this.brand,
          this.category,
          this.coupon,
          this.name,
          this.price,
          this.quantity,
          this.variant);
    }
    @Override
    public AffirmTrackProduct.Builder setBrand(String brand) {
      this.brand = brand;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setCategory(String category) {
      this.category = category;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setCoupon(String coupon) {
      this.coupon = coupon;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setPrice(Integer price) {
      this.price = price;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setProductId(String productId) {
      this.productId = productId;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setQuantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setVariant(String variant) {
      this.variant = variant;
      return this;
    }
  }

}
