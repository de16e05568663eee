/*
 * Input to AccordionComponent.initialize: the header title and the rows in display order.
 */
package com.belnomex.ui.components.accordion

data class AccordionDataObject(val accordionTitle: String, val content: List<AccordionContent>)
