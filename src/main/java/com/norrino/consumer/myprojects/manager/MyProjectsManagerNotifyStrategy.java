package com.norrino.consumer.myprojects.manager;

import com.norrino.library.basemanager.NotifyStrategy;

/**
 * NotifyStrategy for observers of the MyProjects manager.
 */
public interface MyProjectsManagerNotifyStrategy extends NotifyStrategy<MyProjectsManagerObserver> {

}
