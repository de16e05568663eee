/*
 * Contract for fetching one DirectoryPro by its long id.
 */
package com.norrino.consumer.directory.manager;

import com.norrino.consumer.entity.directory.DirectoryPro;

public interface DirectoryProBackgroundService {
    DirectoryPro getDirectoryPro(long spId);
}
