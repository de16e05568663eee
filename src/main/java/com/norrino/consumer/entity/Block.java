package com.norrino.consumer.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One stretch of a pro's day: free time ("free") or time already taken by another booking.
 */
public class Block implements Serializable
{
	private Date startTime;
	private Date endTime;
	private String blockType;
	private boolean available;

	public Date getStartTime()
	{
		return startTime;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public String getBlockType()
	{
		return blockType;
	}

	public boolean isAvailable()
	{
		return available;
	}

	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	public void setBlockType(String blockType)
	{
		this.blockType = blockType;
	}

	public void setAvailable(boolean available)
	{
		this.available = available;
	}
}
