/*
 * Builds IconCategory lists for the popular-categories display in two ways.
 * getPopularCategoriesList converts Category objects one for one and takes each icon from EmcInfo
 * by category id. getPopularCategoriesListV20198 returns a fixed list of eighteen entries with
 * their own drawables. The class keeps no state, so the methods can be called in any order, and
 * each call builds new objects.
 */
package com.norrino.consumer.controls

import com.norrino.consumer.R
import com.norrino.consumer.entity.Category
import com.norrino.consumer.favoritepros.model.EmcInfo
import com.norrino.entities.IconCategory

/**
 * Accepts a list of active EMCs and maps them to a list of IconCategories.
 */
class PopularCategoriesListBuilder
{
    /**
     * Converts a list of categories into a list of IconCategories.
     *
     * @param activeEMCs The list of active EMCs to convert.
     *
     * @return The list of IconCategories.
     */
    fun getPopularCategoriesList(activeEMCs: List<Category>): MutableList<IconCategory>
    {
        // The result is a new mutable list, so callers may change it; an empty input list gives an
        // empty result.
        val result = mutableListOf<IconCategory>()

        // The output keeps the input order, and a category that appears twice in the input yields
        // two separate entries.
        for (category in activeEMCs)
        {
            // Each entry is a new IconCategory filled field by field; any property not set here
            // keeps its IconCategory default.
            val ic = IconCategory()
            ic.name = category.name
            // Only IllegalArgumentException is caught, so any other exception from EmcInfo.get
            // leaves the method. The fallback call is not guarded either, so an exception it
            // throws also escapes.
            ic.icon = try
            {
                // The gray drawable variant is used for every converted category, so these icons
                // differ from the drawables set in the fixed list below.
                EmcInfo.get(category.categoryOid).grayIconDrawableId
            }
            catch (e: IllegalArgumentException)
            {
                // unknown category: fall back to the default icon
                EmcInfo.get(0L).grayIconDrawableId
            }

            // The id, descriptor and image path are copied unchanged, so a click handler can find
            // the source category again from the IconCategory.
            ic.categoryOid = category.categoryOid
            ic.categoryDescriptor = category.categoryDescriptor
            ic.imagePath = category.imagePath

            result.add(ic)
        }

        return result
    }

    /**
     * Build and return the final list of popular categories.
     *
     * @return The list of approved categories.
     */
    fun getPopularCategoriesListV20198(): List<IconCategory>
    {
        // listOf returns a read-only list whose order is the row order. The entries are sorted
        // alphabetically by name, from Additions & Remodels to Walls & Ceilings.
        return listOf(
                // Add-ons and Remodels
                IconCategory().apply {
                    // The ids are kept exactly as given, both negative and positive, and
                    // IconCategory objects built here have no imagePath set.
                    categoryOid = -12001L
                    name = "Additions & Remodels"
                    // This descriptor is also used by the Remodels entry below, so the descriptor
                    // alone does not identify an entry; the id and name do differ.
                    categoryDescriptor = "Addition & Remodeling Contractors"
                    // The icon is a drawable resource id set directly rather than looked up
                    // through EmcInfo.
                    icon = R.drawable.ic_additions_remodeling
                },


                // Appliance Repair
                IconCategory().apply {
                    categoryOid = -12003L
                    name = "Appliances"
                    categoryDescriptor = "Appliance Repair & Installation Services"
                    icon = R.drawable.ic_appliances
                },


                // Architects & Engineers
                IconCategory().apply {
                    categoryOid = -10203L
                    name = "Architects & Engineers"
                    categoryDescriptor = "Architects, Builders & Designers"
                    icon = R.drawable.ic_architects_engineers
                },


                // Cabinets and Countertops
                IconCategory().apply {
                    categoryOid = -10542L
                    name = "Cabinets & Countertops"
                    categoryDescriptor = "Cabinet & Countertop Pros"
                    icon = R.drawable.ic_cabinets
                },


                // Carpentry
                IconCategory().apply {
                    categoryOid = -10543L
                    name = "Carpentry"
                    categoryDescriptor = "Carpenters"
                    icon = R.drawable.ic_carpenters
                },


                // Carpet Installer
                IconCategory().apply {
                    categoryOid = -10313L
                    name = "Carpet"
                    categoryDescriptor = "Carpet Contractors"
                    icon = R.drawable.ic_carpet
                },


                // Driveways
                IconCategory().apply {
                    categoryOid = -10288L
                    name = "Driveways, Patios & Walks"
                    categoryDescriptor = "Concrete, Brick & Stone Pros"
                    icon = R.drawable.ic_driveways_patios_walks
                },


                // Drywall
                IconCategory().apply {
                    categoryOid = -10407L
                    name = "Drywall & Insulation"
                    categoryDescriptor = "Drywall & Insulation Contractors"
                    icon = R.drawable.ic_drywall
                },


                // Electrician
                IconCategory().apply {
                    // The name and descriptor can differ in wording; the name is the text shown in
                    // the row, as CategoryRVAdapter binds pc.name.
                    categoryOid = -10207L
                    name = "Electrical & Computers"
                    categoryDescriptor = "Electricians & Home Media Pros"
                    icon = R.drawable.ic_electrical
                },


                // Fence Contractors
                IconCategory().apply {
                    categoryOid = 61740L
                    name = "Fences"
                    categoryDescriptor = "Fence Contractors"
                    icon = R.drawable.ic_fences
                },


                // Garage Builders and Repair
                IconCategory().apply {
                    categoryOid = -10552L
                    name = "Garages, Doors, Openers"
                    categoryDescriptor = "Garage, Door & Opener Pros"
                    icon = R.drawable.ic_garage_doors
                },


                // Landscaping
                IconCategory().apply {
                    categoryOid = -10212L
                    name = "Landscape"
                    categoryDescriptor = "Landscape, Deck & Fence Pros"
                    icon = R.drawable.ic_landscaping
                },


                // Painting
                IconCategory().apply {
                    categoryOid = -10215L
                    name = "Painting & Staining"
                    categoryDescriptor = "Painting & Staining Contractors"
                    icon = R.drawable.ic_painting
                },


                // Remodeling
                IconCategory().apply {
                    categoryOid = -10201L
                    name = "Remodels"
                    // This descriptor is the same one used by the Additions & Remodels entry.
                    categoryDescriptor = "Addition & Remodeling Contractors"
                    icon = R.drawable.ic_remodels
                },


                // Siding
                IconCategory().apply {
                    categoryOid = 40882L
                    name = "Siding"
                    categoryDescriptor = "Siding Installers & Repair Services"
                    icon = R.drawable.ic_siding
                },


                // Swimming Pools & Spas
                IconCategory().apply {
                    categoryOid = -10520L
                    name = "Swimming Pools & Spas"
                    categoryDescriptor = "Pool, Spa & Hot Tub Contractors"
                    icon = R.drawable.ic_swimming_pools_spas
                },


                // Tile and Stone
                IconCategory().apply {
                    categoryOid = -10554L
                    name = "Tile & Stone"
                    categoryDescriptor = "Tile & Stone Contractors"
                    icon = R.drawable.ic_tile
                },


                // Walls and Ceilings
                IconCategory().apply {
                    // This is the last of the eighteen entries, and the closing parenthesis below
                    // ends the listOf call.
                    categoryOid = -10219L
                    name = "Walls & Ceilings"
                    categoryDescriptor = "Wall & Ceiling Contractors"
                    icon = R.drawable.ic_walls_ceilings
                })
    }
}
