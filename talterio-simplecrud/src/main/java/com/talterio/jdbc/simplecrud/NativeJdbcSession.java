/*
 * Opens one JDBC connection through DriverManager when it is constructed and hands that connection
 * out until close. A failure to load the driver or to connect is rethrown as
 * IllegalStateException, while a failure on close is only printed.
 */
package com.talterio.jdbc.simplecrud;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 原生jdbc会话：一个DriverManager连接
 */
public class NativeJdbcSession implements SimpleSession {
	private Connection connection = null;

	public NativeJdbcSession(String driverClass, String url, String userName, String password) {
		try {
			// Loads the driver class by name so that it can register with DriverManager before the
			// connection is requested.
			Class.forName(driverClass);
			connection = DriverManager.getConnection(url, userName, password);
		} catch (ClassNotFoundException | SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public Connection getConnection() {
		return connection;
	}

	public void close() {
		try {
			connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
