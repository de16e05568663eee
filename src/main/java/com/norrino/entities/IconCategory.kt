/*
 * A Category that also carries an icon, an Int defaulting to zero.
 */
package com.norrino.entities

import com.norrino.consumer.entity.Category
import java.io.Serializable

class IconCategory : Category(), Serializable {
    var icon: Int = 0
}
