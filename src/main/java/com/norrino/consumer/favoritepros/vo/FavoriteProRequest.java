/*
 * Carries one favorite or unfavorite request for a pro and can pass between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must stay in step, because CREATOR
 * rebuilds the object by reading values back in exactly the order they were written.
 */
package com.norrino.consumer.favoritepros.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteProRequest implements Parcelable {
	private long consumerId;
	/**
	 * spId, spudId and srOid are boxed so each can be null when unset, and writeValue and
	 * readValue carry that null across the parcel.
	 */
	private Long spId;
	private Long spudId;
	private boolean favorite;
	private Long srOid;
	private boolean allowUndoAndFirstFavorite;
 	
	public FavoriteProRequest() {
		super();
	}
	public long getConsumerId() {
		return consumerId;
	}
	public boolean getFavorite() {
		return favorite;
	}
	public Long getSpId() {
		return spId;
	}
	public Long getSpudId() {
		return spudId;
	}
	public Long getSrOid() {
		return srOid;
	}
	public boolean isAllowUndoAndFirstFavorite() {
		return allowUndoAndFirstFavorite;
	}
	public boolean isFavorite() {
		return favorite;
 	}
	public void setAllowUndoAndFirstFavorite(boolean allowUndoAndFirstFavorite) {
		this.allowUndoAndFirstFavorite = allowUndoAndFirstFavorite;
	}
	public void setConsumerId(long consumerId) {
		this.consumerId = consumerId;
	}
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	public void setSpId(Long spId) {
		this.spId = spId;
	}
	public void setSpudId(Long spudId) {
		this.spudId = spudId;
	}
	public void setSrOid(Long srOid) {
		this.srOid = srOid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is consumerId, spId, favorite, srOid, spudId, allowUndoAndFirstFavorite, so
		// spudId follows srOid, unlike the field order. favorite goes out as a byte of 1 or 0,
		// while the last flag is boxed by writeValue.
		dest.writeLong(this.consumerId);
		dest.writeValue(this.spId);
		dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
		dest.writeValue(this.srOid);
		dest.writeValue(this.spudId);
		dest.writeValue(this.allowUndoAndFirstFavorite);
	}

	protected FavoriteProRequest(Parcel in) {
		this.consumerId = in.readLong();
		this.spId = (Long) in.readValue(Long.class.getClassLoader());
		this.favorite = in.readByte() != 0;
		this.srOid = (Long) in.readValue(Long.class.getClassLoader());
		this.spudId = (Long) in.readValue(Long.class.getClassLoader());
		// The value read here was written from a primitive, so it is a non-null Boolean and
		// unboxing succeeds.
		this.allowUndoAndFirstFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public static final Parcelable.Creator<FavoriteProRequest> CREATOR = new Parcelable.Creator<FavoriteProRequest>() {
		@Override
		public FavoriteProRequest createFromParcel(Parcel source) {
			return new FavoriteProRequest(source);
		}

		@Override
		public FavoriteProRequest[] newArray(int size) {
			return new FavoriteProRequest[size];
		}
	};
}
