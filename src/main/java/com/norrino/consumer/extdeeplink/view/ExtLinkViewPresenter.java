/*
 * Lists the presenter calls: ExtLinkActivity drives onViewCreated, getLinkInfo and
 * onViewDestroyed, and DefaultExtLinkPresenter implements them.
 */
package com.norrino.consumer.extdeeplink.view;

import com.norrino.consumer.extdeeplink.manager.ExtManager;

public interface ExtLinkViewPresenter {
    void onViewCreated();
    void onViewDestroyed();
    void getLinkInfo(String url);
    void receiveExtLinkInfo(ExtManager extManager, String extLinkId);
}
