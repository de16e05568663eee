/*
 * Wraps the category list in one Serializable object whose list starts empty rather than null when
 * built by its constructor.
 */
package com.norrino.consumer.costguide.model.categories;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Every cost-guide category. */
public class CostGuideCategories implements Serializable {
    private List<CostGuideCategory> costGuideCategories = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by callers show up in this object.
     */
    public List<CostGuideCategory> getCostGuideCategories() {
        return costGuideCategories;
    }
}
