package com.norrino.consumer.submitpath.startpage.model

/**
 * A group on the "all categories" start page (bundled JSON, or the member categories): its own
 * category, the categories shown at once and those behind "show more".
 */
data class StartPageSuperCategory(
    val superCategoryOid: Long = 0,
    val superCategoryName: String = "",
    val primaryCategories: List<StartPageCategory> = emptyList(),
    val additionalCategories: List<StartPageCategory>? = null
)
