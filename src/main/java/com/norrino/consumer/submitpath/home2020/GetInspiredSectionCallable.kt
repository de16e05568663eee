/*
 * Supplies the fixed content of the home screen's Get Inspired section as one
 * AdapterItem.GetInspired holding three InspirationItem2020 cards: curb appeal, new homeowners and
 * home value. Each card pairs its title and description with a corner graphic and a background
 * drawable, and lists FixedPriceTask entries identified by oid. The cards hold seven, five and
 * seven tasks, and those counts also appear in the titles or descriptions, so adding or removing a
 * task means editing that text as well. It takes no input, and its result matches the GetInspired
 * argument that both module combiners take last.
 */
package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

import java.util.concurrent.Callable

/**
 * The imageUrl values are bare names beginning with get_inspired_item_, not web addresses.
 * Landscaping, oid 40318, appears in both the curb appeal and the home value cards with the same
 * name and image, so oid is not unique within this section. The oids 40226, 40129 and 40131 are
 * also used by PopularProjectsSectionCallable, where they have different labels and image names,
 * so the same task shows with different text in the two sections. Every list is built with listOf,
 * so the cards and task lists are read-only.
 */
internal object GetInspiredSectionCallable : Callable<HomePresenter2020.AdapterItem.GetInspired> {
    /**
     * Builds new lists on every call and reads nothing from outside, so it can't fail and needs no
     * input. In the new-homeowner card, subtitle holds a short line of text. The
     * tasks there without that text leave subtitle unset.
     */
    override fun call(): HomePresenter2020.AdapterItem.GetInspired = HomePresenter2020.AdapterItem.GetInspired(
        listOf(
            InspirationItem2020(
                title = "Kickstart your curb appeal this Spring",
                description = "Ready for Spring?  Here's seven projects guaranteed to give the outside of your home " +
                        "the makeover it deserves.",
                topRightGraphicRes = R.drawable.get_inspired_card_curb_appeal,
                backgroundRes = R.drawable.get_inspired_background_curb_appeal,
                items = listOf(
                    FixedPriceTask(
                        oid = 40117,
                        name = "Exterior painting",
                        imageUrl = "get_inspired_item_exterior_home_or_structure_paint_or_stain"
                    ),
                    FixedPriceTask(
                        oid = 40022,
                        name = "Decks & porches",
                        imageUrl = "get_inspired_item_deck_or_porch_build_or_replace"
                    ),
                    FixedPriceTask(
                        oid = 40058,
                        name = "Wood fence installation",
                        imageUrl = "get_inspired_item_wood_fence_install"
                    ),
                    FixedPriceTask(
                        oid = 40318,
                        name = "Landscaping",
                        imageUrl = "get_inspired_item_landscape_install_landscaping_for_yard_or_garden"
                    ),
                    FixedPriceTask(
                        oid = 40878,
                        name = "Concrete patios installation",
                        imageUrl = "get_inspired_item_concrete_patios_walks_and_steps_install"
                    ),
                    FixedPriceTask(
                        oid = 40098,
                        name = "Brick & stone patio installation",
                        imageUrl = "get_inspired_item_brick_and_stone_patios_walks_and_steps_install"
                    ),
                    FixedPriceTask(
                        oid = 39801,
                        name = "Outdoor lighting installation",
                        imageUrl = "get_inspired_item_outdoor_lighting_plan_and_install"
                    )
                )
            ),
            InspirationItem2020(
                title = "5 projects for new homeowners",
                description = "Just moved in and not sure where to get started? Check out the most popular " +
                        "projects new homeowners decide to tackle first!",
                topRightGraphicRes = R.drawable.get_inspired_card_new_homeowner,
                backgroundRes = R.drawable.get_inspired_background_new_homeowners,
                items = listOf(
                    FixedPriceTask(
                        oid = 39794,
                        name = "Hire a handyman",
                        imageUrl = "get_inspired_item_hire_a_handyman"
                    ),
                    FixedPriceTask(
                        oid = 40113,
                        name = "Minor plumbing work",
                        subtitle = "Faucets, fixtures & pipes",
                        imageUrl = "get_inspired_item_install_repair_or_replace_plumbing_or_fixtures"
                    ),
                    FixedPriceTask(
                        oid = 40226,
                        name = "Minor electrical work",
                        subtitle = "Switches, outlets & fixtures",
                        imageUrl = "get_inspired_item_install_electrical_switches_outlets_and_fixtures"
                    ),
                    FixedPriceTask(
                        oid = 39773,
                        name = "Service/repair an appliance",
                        imageUrl = "get_inspired_item_repair_or_service_an_appliance"
                    ),
                    FixedPriceTask(
                        oid = 40092,
                        name = "Lawn care",
                        subtitle = "Mow & maintain",
                        imageUrl = "get_inspired_item_mow_grass_and_maintain_landscaping"
                    )
                )
            ),
            InspirationItem2020(
                title = "7 projects to boost your home's value",
                description = "Looking to sell or just breathe life back into your home? Here are seven upgrades " +
                        "guaranteed to do the trick. ",
                topRightGraphicRes = R.drawable.get_inspired_card_boost_value,
                backgroundRes = R.drawable.get_inspired_background_boost_value,
                items = listOf(
                    FixedPriceTask(
                        oid = 40131,
                        name = "Kitchen remodel",
                        imageUrl = "get_inspired_item_kitchen_remodel"
                    ),
                    FixedPriceTask(
                        oid = 40043,
                        name = "Refinish wood flooring",
                        imageUrl = "get_inspired_item_wood_flooring_refinish"
                    ),
                    FixedPriceTask(
                        oid = 40178,
                        name = "Reface cabinets",
                        imageUrl = "get_inspired_item_cabinets_reface"
                    ),
                    FixedPriceTask(
                        oid = 46355,
                        name = "Window replacement",
                        imageUrl = "get_inspired_item_window_install_and_replace"
                    ),
                    FixedPriceTask(
                        oid = 40118,
                        name = "Interior painting",
                        imageUrl = "get_inspired_item_paint_varnish_or_stain_interior_surfaces"
                    ),
                    FixedPriceTask(
                        oid = 40129,
                        name = "Bathroom remodel",
                        imageUrl = "get_inspired_item_bathroom_remodel"
                    ),
                    FixedPriceTask(
                        oid = 40318,
                        name = "Landscaping",
                        imageUrl = "get_inspired_item_landscape_install_landscaping_for_yard_or_garden"
                    )
                )
            )
        )
    )
}
