/*
 * Gives Gson the full List<CarouselItem> type so carousel JSON parses into a typed list.
 */
package com.norrino.consumer.submitpath.home2020

import com.google.gson.reflect.TypeToken
import com.norrino.consumer.submitpath.home2020.model.CarouselItem

class CarouselItemTypeToken : TypeToken<List<CarouselItem>>()
