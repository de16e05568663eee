package com.norrino.consumer.home

/** ViewType is an enum used to determine how to bind the right view holder type. */
enum class ViewType {
    Welcome,
    Carousel,
    CarouselItem,

    PopularProjects,

    GetInspired,
    BrowseByCategory,

    CostGuide,

    MembersLiked,

    HomeMaintenancePlanner,

    NextCard,

    Trending;

    companion object {
        /**
         * Cached once, because values() allocates a new array on every call.
         */
        val values: Array<ViewType> by lazy { ViewType.values() }
    }
}
