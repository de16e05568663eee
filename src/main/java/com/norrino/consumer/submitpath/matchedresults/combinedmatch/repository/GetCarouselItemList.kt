/*
 * Loads the carousel items from a bundled raw JSON resource, then trims and fills them by
 * position, and use closes the stream afterwards. Items are removed at fixed indices from highest
 * to lowest, so each removal leaves the lower indices pointing at their original items.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.google.gson.GsonBuilder
import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItem

internal suspend fun CombinedMatchProjectDetailsRepository.carouselItemListRequest(
    includeHg: Boolean,
    includeReferrals: Boolean,
    isMember: Boolean
): List<CarouselItem> {

    val gson = GsonBuilder().create()
    val type = CarouselItemTypeToken().type

    resourceProvider.getRawResourceInputStream(R.raw.combined_match_project_carousel)
        .use { carouselItemInput ->
            val reader = carouselItemInput.bufferedReader()
            // With includeHg false, the resource needs at least four items for index 3 to exist.
            val carouselItemList = gson.fromJson<List<CarouselItem>>(reader, type).toMutableList()

            if (includeHg.not()) {
                carouselItemList.removeAt(3)
            }

            // The referral item's texts are format strings taking the give amount
            if (referralRepository.getReferralGiveAmount() > 0 && includeReferrals) {
                // Both the header and the additional text are formatted with the same dollar
                // amount, and a null additional text becomes an empty string.
                carouselItemList[2] = carouselItemList[2].copy(
                    header = String.format(
                        carouselItemList[2].header,
                        referralRepository.getReferralGiveAmountInDollarsNoDecimals()
                    ),
                    additionalText = String.format(
                        carouselItemList[2].additionalText.orEmpty(),
                        referralRepository.getReferralGiveAmountInDollarsNoDecimals()
                    )
                )
            } else {
                carouselItemList.removeAt(2)
            }

            // Example with five items, includeHg false and no referral: removing 3 and then 2
            // leaves items 0, 1 and 4, so a member keeps items 1 and 4 and a non-member keeps
            // items 0 and 4.
            if (isMember) {
                carouselItemList.removeAt(0)
            } else {
                carouselItemList.removeAt(1)
            }

            return carouselItemList
        }
}
