/*
 * Maps numeric pwcId values to a fixed set of categories, each with a display description and a
 * drawable icon resource. Callers resolve an id through the companion get, which fills a private
 * id-to-entry map from the enum constants on its first call and then reads from that map. Any id
 * with no matching entry, including the gaps in the numbering, resolves to NONE.
 */
package com.norrino.consumer.favoritepros.model

import androidx.annotation.DrawableRes
import com.norrino.consumer.R

/**
 * pwcId is the lookup key used by get, description is the user-facing label and iconDrawableId is
 * annotated as a drawable resource; several entries share one icon, for example CARPETING and
 * FLOORING both use ic_flooring_hardwood.
 */
enum class PwcInfo(val pwcId: Long, val description: String, @DrawableRes val iconDrawableId: Int) {
    /**
     * NONE is the fallback get returns for unknown ids, and it carries 0 as its icon id instead of
     * an R.drawable reference, so code that loads its icon has to expect that value.
     */
    NONE(0, "None", 0),
    ACOUSTIC_CEILING(1, "Acoustic Ceiling", R.drawable.ic_walls_ceilings),
    ADDITIONS_AND_REMODELS(2, "Addition & Remodel", R.drawable.ic_additions_remodeling),
    APPLIANCES(3, "Appliance", R.drawable.ic_appliances),
    APPRAISER(4, "Appraiser", R.drawable.ic_appraisers),
    ARCHITECTS_DESIGNERS_AND_ENGINEERS(5, "Architect, Design & Engineering", R.drawable.ic_architects_engineers),
    AUDIO_VISUAL(6, "Audio/Visual", R.drawable.ic_audio_visual_computers),
    AWNINGS(7, "Awning", R.drawable.ic_awnings),
    CABINETS_AND_COUNTERTOPS(8, "Cabinets & Countertop", R.drawable.ic_cabinets),
    CARPENTERS(9, "Carpenter", R.drawable.ic_carpenters),
    CARPET_AND_FABRIC_CLEANING(10, "Carpet & Fabric Cleaning", R.drawable.ic_carpet_upholstery_cleaning),
    CARPETING(11, "Carpeting", R.drawable.ic_flooring_hardwood),
    CENTRAL_VACUUM(12, "Central Vacuum", R.drawable.ic_central_vacuum),
    CLEANING_SERVICES(13, "Cleaning Service", R.drawable.ic_cleaning),
    ORGANIZERS(14, "Organizer", R.drawable.ic_organizers),
    COMPUTING(15, "Computing", R.drawable.ic_audio_visual_computers),
    CONCRETE_AND_MASONRY(16, "Concrete & Masonry", R.drawable.ic_concrete),
    DECKS(17, "Deck", R.drawable.ic_decks_porches),
    DEMOLITION_SERVICE(18, "Demolition Service", R.drawable.ic_demolition),
    DEVELOPER(19, "Developer", R.drawable.ic_developers),
    DISABILITY_SERVICES(20, "Disability Service", R.drawable.ic_disability_services),
    DOCK(21, "Dock", R.drawable.ic_docks),
    DOORS_AND_WINDOWS(22, "Door & Window", R.drawable.ic_window_cleaning),
    /**
     * Ids are not contiguous: 23 is skipped here, as are 28, 34, 62, 64, 75 and 86 through 101, so
     * get(23) returns NONE.
     */
    DRAPERIES_BLINDS_AND_SHADES(24, "Drapery, Blinds & Shades", R.drawable.ic_window_coverings),
    ELECTRICAL(25, "Electrical", R.drawable.ic_electrical),
    ELECTRONIC_RESTRAINT_FENCE(26, "Electronic Restraint Fence", R.drawable.ic_electrical),
    ELECTROSTATIC_PAINTING(27, "Electrostatic Painting", R.drawable.ic_electrical),
    EXCAVATION(29, "Excavation", R.drawable.ic_excavation),
    FENCES(30, "Fence", R.drawable.ic_fences),
    FIREPLACE_AND_WOOD_STOVE(31, "Fireplace & Wood Stove", R.drawable.ic_fireplaces),
    FLOORING(32, "Flooring", R.drawable.ic_flooring_hardwood),
    FOUNTAIN_AND_POND(33, "Fountain & Pond", R.drawable.ic_fountains),
    FURNITURE_REPAIR_AND_REFINISH(35, "Furniture Repair & Refinish", R.drawable.ic_furniture_repair_refinish),
    GARAGE_DOORS(36, "Garage Door", R.drawable.ic_garage_doors),
    GARAGES_ENCLOSURES_AND_OUTBUILDINGS(37, "Garage, Enclosure & Outbuilding", R.drawable.ic_garage_doors),
    GLASS_AND_MIRROR(38, "Glass & Mirror", R.drawable.ic_glass_mirrors),
    HVAC(39, "HVAC", R.drawable.ic_fans),
    HANDYMAN(40, "Handyman", R.drawable.ic_handyman_services),
    HOME_BUILDING(41, "Home Building", R.drawable.ic_developers),
    HOME_INSPECTION(42, "Home Inspection", R.drawable.ic_home_inspection),
    HOME_STRUCTURE_MOVING(43, "Home Structure Moving", R.drawable.ic_moving),
    HOME_WARRANTY_MAINTENANCE(44, "Home Warranty/Maintenance", R.drawable.ic_home_maintenance),
    HOT_TUBS_SPAS_AND_SAUNAS(45, "Hot Tub, Spa & Sauna", R.drawable.ic_hot_tubs_spas),
    INSULATION(46, "Insulation", R.drawable.ic_insulation),
    LANDSCAPING_AND_SPRINKLERS(47, "Landscaping & Sprinkler", R.drawable.ic_landscaping),
    LAWN_CARE(48, "Lawn Care", R.drawable.ic_lawn_care),
    LOCKSMITH(49, "Locksmith", R.drawable.ic_locksmith),
    MAID_SERVICE(50, "Maid Service", R.drawable.ic_cleaning),
    METAL_FABRICATION(51, "Metal Fabrication", R.drawable.ic_metal_fabrication),
    MOVING(52, "Moving", R.drawable.ic_moving),
    OTHER(53, "Other", R.drawable.other),
    OUTDOOR_PLAY_EQUIPMENT(54, "Outdoor Play Equipment", R.drawable.ic_outdoor_playgrounds),
    PAINTING(55, "Painting", R.drawable.ic_painting),
    PAVING(56, "Paving", R.drawable.ic_paving),
    PERMIT_SERVICES(57, "Permit Service", R.drawable.ic_permit_services),
    PEST_CONTROL(58, "Pest Control", R.drawable.ic_pest_control),
    PLASTER_AND_DRYWALL(59, "Plaster & Drywall", R.drawable.ic_drywall),
    PLUMBING(60, "Plumbing", R.drawable.ic_plumbing),
    POOLS(61, "Pool", R.drawable.ic_swimming_pools_spas),
    RECOVERY_SERVICE(63, "Recovery Service", R.drawable.ic_disaster_recovery),
    ROOFING_AND_GUTTERS(65, "Roofing & Gutter", R.drawable.ic_gutters),
    SANDBLASTING_SERVICE(66, "Sandblasting Service", R.drawable.ic_sand_blasting),
    SECURITY_SERVICES(67, "Security Service", R.drawable.ic_home_security),
    SEPTIC_CLEANING(68, "Septic Cleaning", R.drawable.ic_septic_tanks_wells),
    SIDING(69, "Siding", R.drawable.ic_siding),
    SIGN_MAKING_SERVICE(70, "Sign Making Service", R.drawable.ic_sign_making_services),
    SKYLIGHTS(71, "Skylight", R.drawable.ic_skylights),
    SNOW_REMOVAL_SERVICE(72, "Snow Removal Service", R.drawable.ic_snow_removal),
    STAINED_GLASS(73, "Stained Glass", R.drawable.ic_stained_glass),
    STONE_AND_TILE(74, "Stone & Tile", R.drawable.ic_bricks_stone),
    STUCCO_SIDING(76, "Stucco Siding", R.drawable.ic_siding),
    TENNIS_OR_HARD_COURT(77, "Tennis or Hard Court", R.drawable.ic_tennis_game_court),
    TESTING_AND_ABATEMENT_SERVICES(78, "Testing & Abatement Service", R.drawable.ic_mold_asbestos_services),
    TREE_SERVICE(79, "Tree Service", R.drawable.ic_tree_services),
    WALL_COVERINGS(80, "Wall Covering", R.drawable.ic_wall_coverings),
    WASTE_MATERIAL_REMOVAL(81, "Waste Material Removal", R.drawable.ic_waste_removal_services),
    WATER_TREATMENT_SYSTEM(82, "Water Treatment System", R.drawable.ic_water_treatment_system),
    WATERPROOFING(83, "Waterproofing", R.drawable.ic_waterproofing),
    WELDER(84, "Welder", R.drawable.ic_metal_fabrication),
    WINDOW_WELL_COVERS(85, "Window Well Cover", R.drawable.ic_window_coverings),
    SOLAR(102, "Solar", R.drawable.ic_solar);

    companion object {
        /**
         * Starts empty and is filled lazily by initializeMap; it is keyed by pwcId, not by
         * ordinal, so the gaps in the ids do not affect lookups.
         */
        private val map: MutableMap<Long, PwcInfo> = mutableMapOf()

        fun get(key: Long) : PwcInfo {
            // Emptiness is the only signal that the map has not been built yet; after the first
            // call it holds every constant, so the check is false from then on.
            if(map.isEmpty()) initializeMap()
            // Unknown keys fall back to NONE rather than null, e.g. get(102) returns SOLAR while
            // get(0) and get(999) both return NONE, so callers need no null check.
            return map[key] ?: NONE
        }

        /**
         * Walks the constants in declaration order; if two constants ever shared a pwcId, the
         * later one would overwrite the earlier one in the map.
         */
        private fun initializeMap() {
            for(value: PwcInfo in values()) {
                map[value.pwcId] = value
            }
        }
    }
}
