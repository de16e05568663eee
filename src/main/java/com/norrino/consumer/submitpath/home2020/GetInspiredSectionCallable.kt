package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

import java.util.concurrent.Callable

/**
 * Static content for the get-inspired section: three cards, each with a title, a description, two
 * drawables and a list of tasks. Titles that name a count must match their list: the curb appeal
 * text says seven projects and lists seven, "5 projects" lists five, and "7 projects" lists seven.
 * Add or remove a task and the title or description has to change too. Task ids are unique within
 * a card but not across cards. The landscaping task (service 40318, same id) appears in both the
 * first and the third card. Anything that keys on id alone will see those two as one item.
 */
internal object GetInspiredSectionCallable : Callable<HomePresenter2020.AdapterItem.GetInspired> {
    /**
     * Builds new lists on every call and reads nothing from outside, so it can't fail and needs no
     * input. In the new-homeowner card, price holds a short line of text rather than a number. The
     * tasks there without that text leave price unset.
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
                        serviceId = 40117,
                        headerHtml = "Exterior painting",
                        id = "get_inspired_item_exterior_home_or_structure_paint_or_stain"
                    ),
                    FixedPriceTask(
                        serviceId = 40022,
                        headerHtml = "Decks & porches",
                        id = "get_inspired_item_deck_or_porch_build_or_replace"
                    ),
                    FixedPriceTask(
                        serviceId = 40058,
                        headerHtml = "Wood fence installation",
                        id = "get_inspired_item_wood_fence_install"
                    ),
                    FixedPriceTask(
                        serviceId = 40318,
                        headerHtml = "Landscaping",
                        id = "get_inspired_item_landscape_install_landscaping_for_yard_or_garden"
                    ),
                    FixedPriceTask(
                        serviceId = 40878,
                        headerHtml = "Concrete patios installation",
                        id = "get_inspired_item_concrete_patios_walks_and_steps_install"
                    ),
                    FixedPriceTask(
                        serviceId = 40098,
                        headerHtml = "Brick & stone patio installation",
                        id = "get_inspired_item_brick_and_stone_patios_walks_and_steps_install"
                    ),
                    FixedPriceTask(
                        serviceId = 39801,
                        headerHtml = "Outdoor lighting installation",
                        id = "get_inspired_item_outdoor_lighting_plan_and_install"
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
                        serviceId = 39794,
                        headerHtml = "Hire a handyman",
                        id = "get_inspired_item_hire_a_handyman"
                    ),
                    FixedPriceTask(
                        serviceId = 40113,
                        headerHtml = "Minor plumbing work",
                        price = "Faucets, fixtures & pipes",
                        id = "get_inspired_item_install_repair_or_replace_plumbing_or_fixtures"
                    ),
                    FixedPriceTask(
                        serviceId = 40226,
                        headerHtml = "Minor electrical work",
                        price = "Switches, outlets & fixtures",
                        id = "get_inspired_item_install_electrical_switches_outlets_and_fixtures"
                    ),
                    FixedPriceTask(
                        serviceId = 39773,
                        headerHtml = "Service/repair an appliance",
                        id = "get_inspired_item_repair_or_service_an_appliance"
                    ),
                    FixedPriceTask(
                        serviceId = 40092,
                        headerHtml = "Lawn care",
                        price = "Mow & maintain",
                        id = "get_inspired_item_mow_grass_and_maintain_landscaping"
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
                        serviceId = 40131,
                        headerHtml = "Kitchen remodel",
                        id = "get_inspired_item_kitchen_remodel"
                    ),
                    FixedPriceTask(
                        serviceId = 40043,
                        headerHtml = "Refinish wood flooring",
                        id = "get_inspired_item_wood_flooring_refinish"
                    ),
                    FixedPriceTask(
                        serviceId = 40178,
                        headerHtml = "Reface cabinets",
                        id = "get_inspired_item_cabinets_reface"
                    ),
                    FixedPriceTask(
                        serviceId = 46355,
                        headerHtml = "Window replacement",
                        id = "get_inspired_item_window_install_and_replace"
                    ),
                    FixedPriceTask(
                        serviceId = 40118,
                        headerHtml = "Interior painting",
                        id = "get_inspired_item_paint_varnish_or_stain_interior_surfaces"
                    ),
                    FixedPriceTask(
                        serviceId = 40129,
                        headerHtml = "Bathroom remodel",
                        id = "get_inspired_item_bathroom_remodel"
                    ),
                    FixedPriceTask(
                        serviceId = 40318,
                        headerHtml = "Landscaping",
                        id = "get_inspired_item_landscape_install_landscaping_for_yard_or_garden"
                    )
                )
            )
        )
    )
}
