package com.norrino.consumer.entity.directory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the directory: the pros listed for a category and place.
 */
public class DirectoryList implements Serializable {

    private List<DirectoryListPro> serviceProvider = new ArrayList<>();

    public List<DirectoryListPro> getServiceProvider() {
        return serviceProvider;
    }
}
