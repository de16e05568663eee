/*
 * Category with a one-character text icon; because the icon is transient, Java serialization drops
 * it, and it reads back as the zero char.
 */
package com.norrino.entities;

import com.norrino.consumer.entity.Category;

import java.io.Serializable;

public class TextIconCategory extends Category implements Serializable {
    private transient char mTextIcon;

    public char getTextIcon() {
        return mTextIcon;
    }

    public void setTextIcon(char mTextIcon) {
        this.mTextIcon = mTextIcon;
    }

}
