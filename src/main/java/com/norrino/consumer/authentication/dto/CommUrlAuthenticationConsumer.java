package com.norrino.consumer.authentication.dto;

import com.norrino.consumer.entity.Consumer;
import com.norrino.library.utils.StringUtils;

/**
 * Keeps its own username and also hands it to Consumer, so both copies hold the same value after a
 * set.
 */
public class CommUrlAuthenticationConsumer extends Consumer {

	
	String userName;

	/**
	 * returns the username. If it wasn't set here, it falls back to the
	 * username of the superclass.
	 */
	@Override
	public String getUsername() {
		if (StringUtils.isEmpty(userName)) {
			return super.getUsername();
		} else {
	     return userName;
		}
	}
	@Override
	public void setUsername(String userName) {
		this.userName = userName;
		super.setUsername(userName);
	}
	
	/**
	 * Same as setUsername.
	 *
	 * @param userName
	 */
	public void setUserName(String userName) {
		
		setUsername(userName);
	}
}
