/*
 * Holds one line for showDiscountPaymentAmountView: a label, a discount amount, an optional
 * tooltip and a category that defaults to empty.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.payapro.model.ToolTipContent

public class LineItemDTO(
  public val displayName: String,
  public val discountAmount: Double,
  public val toolTipContent: ToolTipContent?,
  public val category: String = "",
)
