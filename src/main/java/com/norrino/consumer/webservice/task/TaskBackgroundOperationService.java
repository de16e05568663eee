package com.norrino.consumer.webservice.task;

/**
 * getTask returns void, so callers cannot read the fetched task from this call.
 */
public interface TaskBackgroundOperationService {

	/**
	 * Fetch a full task object in the background.
	 * @param taskId ID of the task to fetch.
	 */
	void getTask(long taskId);

}
