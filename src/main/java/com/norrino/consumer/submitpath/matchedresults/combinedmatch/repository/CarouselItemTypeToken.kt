/*
 * Captures the generic type List<CarouselItem> so Gson can deserialize the list despite erasure.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.google.gson.reflect.TypeToken
import com.norrino.consumer.common.carousel.model.CarouselItem

internal class CarouselItemTypeToken : TypeToken<List<CarouselItem>>()
