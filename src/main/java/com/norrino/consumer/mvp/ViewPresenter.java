package com.norrino.consumer.mvp;

/**
 * Presenter notified of its view's creation and destruction.
 */
public interface ViewPresenter {
  /**
   * Invoked once the view exists. onViewDestroyed is the matching teardown call.
   */
  void onViewCreated();

  void onViewDestroyed();
}
