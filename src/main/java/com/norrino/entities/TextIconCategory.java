package com.norrino.entities;

import android.os.Parcelable;

import com.norrino.consumer.entity.Category;

import java.io.Serializable;

public class TextIconCategory extends Category implements Serializable {
    public static final Parcelable.Creator CREATOR = Category.CREATOR;
    private transient char mTextIcon;

    public char getTextIcon() {
        return mTextIcon;
    }

    public void setTextIcon(char mTextIcon) {
        this.mTextIcon = mTextIcon;
    }

}
