/*
 * Holds one external link record as a plain bean of a flag, ids and text fields, read and written
 * through getters and setters.
 */
package com.norrino.consumer.extdeeplink.model;

import com.norrino.library.utils.StringUtils;

public class ExtLink {
	/**
	 * Until their setters run, the flag defaults to false and the long ids default to 0.
	 */
	private boolean active;
	private String affiliateCode;
	private long affiliateEntryPointId;
    private long affiliateId;
    private String description;
    private long entryPointId;
    private String keywordText;
    private String url;

    /**
     * Unlike the other String getters, this passes url through StringUtils.emptyIfNull; the rest
     * return their fields unchanged, including null.
     */
    public String getUrl() {
		return StringUtils.emptyIfNull(url);
	}
    
    /**
     * Returned as stored, so it is null when setAffiliateCode was never called.
     */
    public String getAffiliateCode() {
		return affiliateCode;
	}
    
    public long getAffiliateEntryPointId() {
		return affiliateEntryPointId;
	}
    
    public long getAffiliateId() {
		return affiliateId;
	}

    public String getDescription() {
        return description;
    }

    public long getEntryPointId() {
        return entryPointId;
    }

    public String getKeywordText() {
        return keywordText;
    }

    public boolean isActive() {
        return active;
    }
    
    public void setActive(boolean active) {
		this.active = active;
	}
    
    public void setAffiliateCode(String affiliateCode) {
		this.affiliateCode = affiliateCode;
	}
    
    public void setAffiliateEntryPointId(long affiliateEntryPointId) {
		this.affiliateEntryPointId = affiliateEntryPointId;
	}
    
    public void setAffiliateId(long affiliateId) {
		this.affiliateId = affiliateId;
	}
  
    public void setDescription(String description) {
		this.description = description;
	}
    
    public void setEntryPointId(long entryPointId) {
		this.entryPointId = entryPointId;
	}

    public void setKeywordText(String keywordText) {
		this.keywordText = keywordText;
	}
    
    public void setUrl(String url) {
		this.url = url;
	}
}
