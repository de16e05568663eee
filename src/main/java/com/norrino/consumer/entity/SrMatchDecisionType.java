/*
 * A fixed set of match decision kinds, each carrying its own integer ID from 1 to 7.
 */
package com.norrino.consumer.entity;

public enum SrMatchDecisionType {
	BRO(1),
	TIMEOUT(2),
	PRECEDENCE(3),
	CSR(4),
	USER_SELECTED(5),
	BACKSTOP(6),
	ERROR(7);

	private int id;

	SrMatchDecisionType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
