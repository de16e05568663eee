/*
 * Subclassing TypeToken keeps the generic list type at runtime for Gson deserialization.
 */
package com.norrino.consumer.submitpath.startpage

import com.google.common.reflect.TypeToken
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import java.util.ArrayList

class StartPageCategoriesTypeToken : TypeToken<ArrayList<StartPageSuperCategory>>()
