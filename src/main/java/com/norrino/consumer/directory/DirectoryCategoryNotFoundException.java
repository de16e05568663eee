/*
 * Checked exception that only carries a text reason.
 */
package com.norrino.consumer.directory;

public class DirectoryCategoryNotFoundException extends Exception {

    public DirectoryCategoryNotFoundException(String reason) {
        super(reason);
    }

}
