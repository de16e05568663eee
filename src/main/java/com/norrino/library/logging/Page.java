/*
 * Mutable holder for a visited page name and its tracking parameters.
 */
package com.norrino.library.logging;

import java.util.Map;

public class Page  {
    public String pageName;
    public Map<String, Object> parameters;

    public Page(String pageName, Map<String, Object> parameters) {
        this.pageName = pageName;
        this.parameters = parameters;
    }

    /**
     * Leaves parameters null, so readers must handle pages recorded without a map.
     */
    public Page(String pageName) {
        this.pageName = pageName;
    }
}
