/*
 * Callbacks that SaveProjectDialog invokes on its host activity to keep or discard the project.
 */
package com.norrino.consumer.submitpath.fragments;

public interface SaveProjectHandler
{
	public void saveProject();
	public void deleteProject();
}
