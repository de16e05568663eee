/*
 * Builds the home screen's Popular Projects section from six hard-coded FixedPriceTask tiles, each
 * with an oid, a two-line label, an image name and an icon drawable. The zip given at construction
 * passes to the item unchanged, null included, and none of the tasks depend on it. Each call
 * builds a fresh item, so the callable can be run more than once.
 */
package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

import java.util.concurrent.Callable

/**
 * Handyman Services uses oid -15228, the only negative oid here, and differs from the 39794
 * handyman task in the Get Inspired section. Tiles without a price leave subtitle unset, so
 * whatever renders the tiles must handle a missing value. The zip is only stored, never checked.
 */
internal class PopularProjectsSectionCallable(
    private val zip: String?
) : Callable<HomePresenter2020.AdapterItem.PopularProjects> {
    /**
     * The "\n" in each header splits the tile label over two lines. The subtitle is the price, a bare digit string
     * such as "120". Bathroom, kitchen and roofing tiles have no price.
     */
    override fun call(): HomePresenter2020.AdapterItem.PopularProjects =
        HomePresenter2020.AdapterItem.PopularProjects(
            zip = zip,
            tasks = listOf(
                FixedPriceTask(
                    oid = -15228,
                    name = "Handyman\nServices",
                    subtitle = "120",
                    imageUrl = "popular_projects_handyman",
                    icon = R.drawable.ic_handyman_services
                ),
                FixedPriceTask(
                    oid = 40226,
                    name = "Minor\nElectrical",
                    subtitle = "170",
                    imageUrl = "popular_projects_minor_electrical",
                    icon = R.drawable.ic_electrical
                ),
                FixedPriceTask(
                    oid = 40129,
                    name = "Bathroom\nRemodel",
                    imageUrl = "popular_projects_bathroom_remodel",
                    icon = R.drawable.ic_bathroom
                ),
                FixedPriceTask(
                    oid = 61240,
                    name = "One-time\nCleaning",
                    subtitle = "80",
                    imageUrl = "popular_projects_one_time_cleaning",
                    icon = R.drawable.ic_cleaning_one_time
                ),
                FixedPriceTask(
                    oid = 40131,
                    name = "Kitchen\nRemodel",
                    imageUrl = "popular_projects_kitchen_remodel",
                    icon = R.drawable.ic_kitchen
                ),
                FixedPriceTask(
                    oid = 40133,
                    name = "Asphalt\nRoofing",
                    imageUrl = "popular_projects_asphalt_shingle_install",
                    icon = R.drawable.ic_asphalt_shingles
                )
            )
        )

}
