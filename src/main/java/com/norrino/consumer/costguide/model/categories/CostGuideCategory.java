package com.norrino.consumer.costguide.model.categories;

import java.io.Serializable;

/** A cost-guide category (`/resource/costguide/...`): id, display name, the name used in its web address, its number of cost reports. */
public class CostGuideCategory implements Serializable {
    private long id;
    private String name;
    private String urlName;
    private boolean active;
    private int numCostProfiles;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrlName() {
        return urlName;
    }

    public boolean getActive() {
        return active;
    }

    public int getNumCostProfiles() {
        return numCostProfiles;
    }
}
