/*
 * Creates ProjectManager objects, which take no inputs. create therefore hands back one shared
 * factory from InstanceHolder, while get and newInstance still build a new ProjectManager on every
 * call.
 */
package com.norrino.consumer.projectsredesign.view;

import dagger.internal.Factory;

public final class ProjectManager_Factory implements Factory<ProjectManager> {
  @Override
  public ProjectManager get() {
    return newInstance();
  }

  public static ProjectManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectManager newInstance() {
    return new ProjectManager();
  }

  private static final class InstanceHolder {
    private static final ProjectManager_Factory INSTANCE = new ProjectManager_Factory();
  }
}
