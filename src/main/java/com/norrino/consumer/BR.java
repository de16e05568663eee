package com.norrino.consumer;

/**
 * Integer ids for bindable properties, used as keys in change notifications. _all = 0 signals that
 * every property changed, so no other property may use 0.
 */
public class BR {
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
