package com.norrino.consumer.submitpath.startpage.model

/** One category on the start page. */
data class StartPageCategory(
    val categoryOid: Long = 0,
    val categoryName: String = ""
)
