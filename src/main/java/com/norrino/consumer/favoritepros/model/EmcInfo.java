/*
 * Ties each category id to a gray icon drawable, so code that holds only a numeric id can pick an
 * icon. Lookups go through get, which fills a static id-to-constant map on its first call. Any id
 * missing from the map is answered with UNKNOWN, whose icon is the generic drawable. Several
 * constants share one drawable. Two constants share id -12011, so the map holds one entry fewer
 * than there are constants.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.consumer.R;

import java.util.HashMap;
import java.util.Map;

public enum EmcInfo {
    ADDITIONS_REMODELS(-12001L, R.drawable.ic_additions_remodeling),
    AIR_CONDITIONING(-12002L, R.drawable.ic_fans),
    APPLIANCES(-12003L, R.drawable.ic_appliances),
    BATHROOM_REMODEL(-13002L, R.drawable.ic_bathrooms),
    BRICK_AND_STONE(-12008L, R.drawable.ic_bricks_stone),
    CABINETS(-12009L, R.drawable.ic_cabinets),
    CABINETS_CROSS_SELL(-10542L, R.drawable.ic_cabinets),
    /**
     * Shares id -12011 with CARPET_UPHOLSTERY_CLEANING, which is declared later, so get(-12011)
     * never returns this constant; code can reach it only by name.
     */
    CARPET_AND_UPHOLSTERY(-12011L, R.drawable.ic_carpet_upholstery_cleaning),
    CLEANING_AND_MAID_SERVICE(-12014L, R.drawable.ic_cleaning),
    CLEANING_AND_MAID_SERVICE_HUGE(-15229L, R.drawable.ic_cleaning),
    CONCRETE(-12015L, R.drawable.ic_concrete),
    CONCRETE_BRICK_STONE(-10206L, R.drawable.ic_concrete),
    COUNTERTOPS(-12016L, R.drawable.ic_countertops),
    DECKS(-12017L, R.drawable.ic_decks_porches),
    DECKS_PORCHES(-10345L, R.drawable.ic_decks_porches),
    DOORS(-12024L, R.drawable.ic_doors),
    ELECTRICAL(-12026L, R.drawable.ic_electrical),
    ELECTRICAL_CROSS_SELL(-10207L, R.drawable.ic_electrical),
    FENCES(-12030L, R.drawable.ic_fences),
    FIREPLACES(-12031L, R.drawable.ic_fireplaces),
    FLOORING_CARPET(-12032L, R.drawable.ic_flooring_hardwood),
    FLOORING_HARDWOOD(-10208L, R.drawable.ic_flooring_hardwood),
    GARAGE_DOORS(-12036L, R.drawable.ic_garage_doors),
    GUTTERS(-12038L, R.drawable.ic_gutters),
    HANDYMAN(-12039L, R.drawable.ic_handyman_services),
    HEATING_AND_COOLING(-10211L, R.drawable.ic_heating),
    /**
     * This id and SIDING_CROSS_SELL's are positive, unlike the rest; get matches the exact sign,
     * so get(-39794) returns UNKNOWN.
     */
    HANDYMAN_CROSS_SELL(39794L, R.drawable.ic_handyman_services),
    HANDYMAN_HUGE(-15228L, R.drawable.ic_handyman_services),
    HEATING_AND_FURNACE(-12040L, R.drawable.ic_heating),
    HOT_TUBS(-12044L, R.drawable.ic_hot_tubs_spas),
    KITCHEN_REMODEL(-13001L, R.drawable.ic_kitchens),
    LANDSCAPING(-12046L, R.drawable.ic_landscaping),
    LANDSCAPING_CROSS_SELL(-10212L, R.drawable.ic_landscaping),
    LAWN_AND_GARDEN_CARE(-12047L, R.drawable.ic_lawn_care),
    LAWN_AND_GARDEN_CARE_CROSS_SELL(-10591L, R.drawable.ic_lawn_care),
    NEW_HOME_BUILDERS(-12051L, R.drawable.ic_developers),
    PAINTING(-12054L, R.drawable.ic_painting),
    PAINTING_CROSS_SELL(-10215L, R.drawable.ic_painting),
    PAVING(-12055L, R.drawable.ic_paving),
    PLUMBING(-12058L, R.drawable.ic_plumbing),
    PLUMBING_CROSS_SELL(-10216L, R.drawable.ic_plumbing),
    ROOFING(-12061L, R.drawable.ic_roofing),
    ROOFING_AND_SIDING(-10217L, R.drawable.ic_roofing),
    SIDING(-12064L, R.drawable.ic_siding),
    SIDING_CROSS_SELL(40882L, R.drawable.ic_siding),
    SKYLIGHTS(-12066L, R.drawable.ic_skylights),
    SWIMMING_POOLS(-12070L, R.drawable.ic_swimming_pools_spas),
    SWIMMING_POOLS_SPA(-10520L, R.drawable.ic_swimming_pools_spas),
    TILE(-12073L, R.drawable.ic_tile),
    TREE_SERVICE(-12074L, R.drawable.ic_tree_services),
    WINDOWS(-12080L, R.drawable.ic_window_cleaning),
    WINDOWS_AND_DOORS(-10220L, R.drawable.ic_window_cleaning),
    /**
     * Fallback for unmatched ids; its own id 0 is also put in the map, so get(0) reaches it
     * through the normal lookup.
     */
    UNKNOWN(0L, R.drawable.other),
    APPRAISER(-12004L, R.drawable.ic_appraisers),
    ARCHITECTS_ENGINEERS(-12005L, R.drawable.ic_architects_engineers),
    AUDIO_VISUAL_COMPUTERS(-12006L, R.drawable.ic_audio_visual_computers),
    AWNINGS(-12007L, R.drawable.ic_awnings),
    CARPENTERS(-12010L, R.drawable.ic_carpenters),
    /**
     * initializeMap puts this constant after CARPET_AND_UPHOLSTERY and replaces it, so get(-12011)
     * returns this one.
     */
    CARPET_UPHOLSTERY_CLEANING(-12011L, R.drawable.ic_carpet_upholstery_cleaning),
    CEILINGS(-12012L, R.drawable.ic_walls_ceilings),
    CENTRAL_VACUUM(-12013L, R.drawable.ic_central_vacuum),
    DEMOLITION_SERVICE(-12018L, R.drawable.ic_demolition),
    DESIGNERS_DECORATORS(-12019L, R.drawable.ic_designers_decorators),
    DEVELOPER(-12020L, R.drawable.ic_developers),
    DISABILITY_SERVICES(-12021L, R.drawable.ic_disability_services),
    DISASTER_RECOVERY_SERVICES(-12022L, R.drawable.ic_disaster_recovery),
    DOCKS(-12023L, R.drawable.ic_docks),
    DRYWALL(-12025L, R.drawable.ic_drywall),
    EXCAVATION(-12028L, R.drawable.ic_excavation),
    FANS(-12029L, R.drawable.ic_fans),
    FOUNDATIONS(-12033L, R.drawable.ic_foundations),
    FOUNTAINS_PONDS(-12034L, R.drawable.ic_fountains),
    FURNITURE_REPAIR_REFINISH(-12035L, R.drawable.ic_furniture_repair_refinish),
    GLASS_MIRRORS(-12037L, R.drawable.ic_glass_mirrors),
    HOME_INSPECTION(-12041L, R.drawable.ic_home_inspection),
    HOME_MAINTENANCE(-12042L, R.drawable.ic_home_maintenance),
    HOME_SECURITY_SERVICES(-12043L, R.drawable.ic_home_security),
    INSULATION(-12045L, R.drawable.ic_insulation),
    LOCKSMITH(-12048L, R.drawable.ic_locksmith),
    METAL_FABRICATION(-12049L, R.drawable.ic_metal_fabrication),
    MOLD_ASBETSOS_SERVICES(-12072L, R.drawable.ic_mold_asbestos_services),
    MOVING(-12050L, R.drawable.ic_moving),
    ORGANIZERS(-12052L, R.drawable.ic_organizers),
    OUTDOOR_PLAYGROUNDS(-12053L, R.drawable.ic_outdoor_playgrounds),
    PERMIT_SERVICES(-12056L, R.drawable.ic_permit_services),
    PEST_CONTROL(-12057L, R.drawable.ic_pest_control),
    POWDER_COATING(-12059L, R.drawable.ic_power_coating),
    POWER_WASHING(-14980L, R.drawable.ic_power_washing),
    SANDBLASTING_SERVICE(-12062L, R.drawable.ic_sand_blasting),
    SEPTIC_TANKS_WELLS(-12081L, R.drawable.ic_septic_tanks_wells),
    SHEDS_ENCLOSURES(-12063L, R.drawable.ic_sheds_enclosures),
    SIGN_MAKING_SERVICE(-12065L, R.drawable.ic_sign_making_services),
    SNOW_REMOVAL_SERVICE(-12067L, R.drawable.ic_snow_removal),
    SOLAR(-14820L, R.drawable.ic_solar),
    STAINED_GLASS(-12068L, R.drawable.ic_stained_glass),
    TENNIS_GAME_COURT(-12071L, R.drawable.ic_tennis_game_court),
    WALL_COVERINGS(-12075L, R.drawable.ic_wall_coverings),
    WASTE_MATERIAL_REMOVAL(-12076L, R.drawable.ic_waste_removal_services),
    WATER_TREATMENT_SYSTEM(-12077L, R.drawable.ic_water_treatment_system),
    WATERPROOFING(-12078L, R.drawable.ic_waterproofing),
    WINDOW_COVERINGS(-12079L, R.drawable.ic_window_coverings);
    /**
     * Stays empty until the first get, then is filled once from values(); after that isEmpty is
     * false and initializeMap is not called again.
     */
    private static Map<Long, EmcInfo> map = new HashMap<>();
    /**
     * The key used by get and initializeMap.
     */
    public final long emcId;
    /**
     * An Android drawable resource id, meaningful only against this app's resources.
     */
    public final int grayIconDrawableId;

    EmcInfo(long emcId, int grayIconDrawableId) {
        this.emcId = emcId;
        this.grayIconDrawableId = grayIconDrawableId;
    }

    /**
     * Matches entityId against emcId only; for example get(-12046) returns LANDSCAPING and get(-1)
     * returns UNKNOWN.
     */
    public static EmcInfo get(long entityId) {
        if (map.isEmpty()) {
            initializeMap();
        }
        // The containsKey check stands in front of the lookup, so an id that isn't in the map
        // returns UNKNOWN rather than null.
        if (map.containsKey(entityId)) {
            return map.get(entityId);
        } else {
            return UNKNOWN;
        }
    }

    private static void initializeMap() {
        // values() runs in declaration order, so when an id repeats, the later constant's put
        // wins.
        for (EmcInfo i : EmcInfo.values()) {
            map.put(i.emcId, i);
        }
    }
}
