package com.norrino.consumer.entity

/** What a search for categories and tasks finds: the matching categories and the matching tasks. */
class CategoryTaskSearchResults {
    var categories: List<CategorySearchResult> = ArrayList()
    var categoryChildren: List<CategoryChild> = ArrayList()

    /** Categories first, then tasks, for one list that shows both. */
    val combinedResults: List<NamedObject>
        get() = categories + categoryChildren
}
