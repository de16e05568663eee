package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

import java.util.concurrent.Callable

/**
 * Six fixed tiles; zip is passed through unchanged, so the tiles themselves don't vary by
 * location.
 */
internal class PopularProjectsSectionCallable(
    private val zip: String
) : Callable<HomePresenter2020.AdapterItem.PopularProjects> {
    /**
     * The "\n" in each header splits the tile label over two lines. Price is a bare digit string
     * such as "120". Bathroom, kitchen and roofing tiles have no price.
     */
    override fun call(): HomePresenter2020.AdapterItem.PopularProjects =
        HomePresenter2020.AdapterItem.PopularProjects(
            zip = zip,
            items = listOf(
                FixedPriceTask(
                    serviceId = -15228,
                    headerHtml = "Handyman\nServices",
                    price = "120",
                    id = "popular_projects_handyman",
                    imageRes = R.drawable.ic_handyman_services
                ),
                FixedPriceTask(
                    serviceId = 40226,
                    headerHtml = "Minor\nElectrical",
                    price = "170",
                    id = "popular_projects_minor_electrical",
                    imageRes = R.drawable.ic_electrical
                ),
                FixedPriceTask(
                    serviceId = 40129,
                    headerHtml = "Bathroom\nRemodel",
                    id = "popular_projects_bathroom_remodel",
                    imageRes = R.drawable.ic_bathroom
                ),
                FixedPriceTask(
                    serviceId = 61240,
                    headerHtml = "One-time\nCleaning",
                    price = "80",
                    id = "popular_projects_one_time_cleaning",
                    imageRes = R.drawable.ic_cleaning_one_time
                ),
                FixedPriceTask(
                    serviceId = 40131,
                    headerHtml = "Kitchen\nRemodel",
                    id = "popular_projects_kitchen_remodel",
                    imageRes = R.drawable.ic_kitchen
                ),
                FixedPriceTask(
                    serviceId = 40133,
                    headerHtml = "Asphalt\nRoofing",
                    id = "popular_projects_asphalt_shingle_install",
                    imageRes = R.drawable.ic_asphalt_shingles
                )
            )
        )

}
