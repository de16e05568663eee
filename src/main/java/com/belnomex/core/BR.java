/*
 * Integer ids that name the bindable properties, one constant per name with values 0 through 14
 * and no gaps or repeats.
 */
package com.belnomex.core;

public class BR {
  /**
   * Id 0 is the data-binding library's id for all properties at once, not a single real property.
   */
  public static final int _all = 0;

  public static final int addressFormViewModel = 1;

  public static final int addressViewModel = 2;

  public static final int checkboxIsOn = 3;

  public static final int checkboxRequired = 4;

  public static final int consentText = 5;

  public static final int discountPercent = 6;

  public static final int isAngiKeyBranding = 7;

  public static final int isMemberPriceLower = 8;

  public static final int item = 9;

  public static final int savingAmount = 10;

  public static final int serviceRequest = 11;

  public static final int submitEnabled = 12;

  public static final int viewModel = 13;

  public static final int writeProReviewViewModel = 14;
}
