/*
 * Declares one method that injects dependencies into a given ManageServicesFakeDoorFragment.
 */
package com.norrino.consumer.handy.manageservicesfakedoor;

public interface ManageServicesFakeDoorFragment_GeneratedInjector {
  void injectManageServicesFakeDoorFragment(
      ManageServicesFakeDoorFragment manageServicesFakeDoorFragment);
}
