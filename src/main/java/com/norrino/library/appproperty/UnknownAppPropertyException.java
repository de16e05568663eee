/*
 * Unchecked exception whose message names the property as section.name, e.g. section "ui" and name
 * "theme" give ui.theme.
 */
package com.norrino.library.appproperty;

public class UnknownAppPropertyException extends RuntimeException {

    public UnknownAppPropertyException(String section, String name) {
        super(String.format(
                "The app property: %s.%s was not found and isn't registered in the app manifest",
                section,
                name
            )
        );
    }
}
