package com.norrino.consumer.costguide.model.taskcost;

import java.io.Serializable;

/**
 * The costs of one cost-guide task near a zip code (GET /resource/cost/task/{cgTaskOid}): the
 * task's id and name and its cost figures.
 */
@SuppressWarnings("WeakerAccess")
public class TaskCostResponse implements Serializable {

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CostData getCostData() {
        return costData;
    }

    private int id;
    private String name;
    private CostData costData;
}
