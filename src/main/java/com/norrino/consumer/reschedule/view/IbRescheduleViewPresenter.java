/*
 * Presenter type for the reschedule screen. It adds no members of its own to ViewPresenter.
 */
package com.norrino.consumer.reschedule.view;

import com.norrino.consumer.mvp.ViewPresenter;

public interface IbRescheduleViewPresenter extends ViewPresenter {
}
