/*
 * Gson type token that captures List<CarouselItem> so generic lists can be deserialized.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.google.gson.reflect.TypeToken
import com.norrino.consumer.common.carousel.model.CarouselItem

class CarouselItemsTypeToken : TypeToken<List<CarouselItem>>()
