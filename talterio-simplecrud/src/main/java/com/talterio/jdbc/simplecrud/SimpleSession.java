package com.talterio.jdbc.simplecrud;

import java.sql.Connection;

/**
 * Wraps one connection source; implementations decide what close releases.
 */
public interface SimpleSession {

	public Connection getConnection();
	
	public void close();
}
