/*
 * Holds Task objects by long id in one process-wide HashMap reached through getInstance(); entries
 * stay until clear() is called, with no size limit or expiry.
 */
package com.norrino.consumer.servicerequest.manager;

import com.norrino.consumer.webservice.task.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores a cache of tasks for the current run of the application.
 */
public class TaskCache {

    private static TaskCache instance;

    private Map<Long, Task> cachedTasks = new HashMap<Long, Task>();

    private TaskCache() {
    }

    public static TaskCache getInstance() {
        if (instance == null) {
            instance = new TaskCache();
        }
        return instance;
    }

    /**
     * Returns null both for an absent id and for an id stored with a null Task; containsKey tells
     * these apart.
     */
    public Task get(long taskId) {
        return cachedTasks.get(taskId);
    }

    public boolean containsKey(long taskId) {
        return cachedTasks.containsKey(taskId);
    }

    public void put(long taskId, Task task) {
        cachedTasks.put(taskId, task);
    }

    public void clear() {
        cachedTasks.clear();
    }
}
