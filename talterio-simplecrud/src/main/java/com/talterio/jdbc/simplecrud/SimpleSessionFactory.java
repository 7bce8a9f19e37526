package com.talterio.jdbc.simplecrud;

public interface SimpleSessionFactory {
	/**
	 * Returns a session that the caller is responsible for closing.
	 */
	public SimpleSession openSession();
}
