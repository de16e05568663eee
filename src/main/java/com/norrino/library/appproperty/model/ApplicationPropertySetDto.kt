package com.norrino.library.appproperty.model

/**
 * The answer for one property: its entries keyed by component name.
 */
class ApplicationPropertySetDto {
    var properties: Map<String, List<ApplicationPropertyDto>> = emptyMap()
}
