package com.norrino.consumer.costguide.model.task;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A cost-guide project. The submit-path task and category it maps to are null when it can't be
 * requested; its picture is fetched from largeImage once and kept in bitmap (not serialized).
 */
public class CostGuideTask implements Serializable {
    public Integer id;
    public String name;
    public String urlName;
    public boolean active;
    public String largeImage;
    public Long srSubmitTaskOid;
    public Long srSubmitCategoryOid;
    public transient Bitmap bitmap;
}
