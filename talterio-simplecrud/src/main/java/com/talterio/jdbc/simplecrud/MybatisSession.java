package com.talterio.jdbc.simplecrud;

import java.sql.Connection;

import org.apache.ibatis.session.SqlSession;

public class MybatisSession implements SimpleSession{
	private SqlSession session = null;
	public MybatisSession(SqlSession session) {
		this.session = session;
	}
	public Connection getConnection() {
		return session.getConnection();
	}
	/**
	 * Closes the wrapped SqlSession; a null session is skipped.
	 */
	public void close() {
		if (session!=null)
			session.close();
	}
	
	

}
