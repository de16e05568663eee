/*
 * Wraps one service provider in a Serializable object; serializing it works only if
 * ServiceProvider is serializable too.
 */
package com.norrino.consumer.submitpath.fragments;

import com.norrino.consumer.entity.ServiceProvider;

import java.io.Serializable;

public class RequestQuoteHolder implements Serializable
{
	public ServiceProvider serviceProvider;

	public RequestQuoteHolder(ServiceProvider provider)
	{
		serviceProvider = provider;
	}
}
