/*
 * Wraps the list of external links returned for a lookup; the list stays null until
 * setExternalLink is called.
 */
package com.norrino.consumer.extdeeplink.model;

import java.util.List;

public class ExternalLinkResponse {
  private List<ExtLink> externalLink = null;

  public List<ExtLink> getExternalLink() {
    return externalLink;
  }

  public void setExternalLink(List<ExtLink> externalLink) {
    this.externalLink = externalLink;
  }
}
