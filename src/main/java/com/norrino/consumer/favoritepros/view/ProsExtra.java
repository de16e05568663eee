/*
 * Wraps a list of service providers in one Serializable object; the constructor stores the given
 * list reference, and getPros returns that same reference.
 */
package com.norrino.consumer.favoritepros.view;

import com.norrino.consumer.entity.ServiceProvider;

import java.io.Serializable;
import java.util.List;

public class ProsExtra implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<ServiceProvider> pros;

	public ProsExtra(List<ServiceProvider> pros) {
		super();
		this.pros = pros;
	}
	/**
	 * 
	 * @return the list of pros.
	 */
	public List<ServiceProvider> getPros() {
		return pros;
	}
}
