package com.talterio.jdbc.simplecrud;

public class NativeJdbcSessionFactory implements SimpleSessionFactory {
	private String dirverClass;
	private String url;
	private String userName;
	private String password;

	public NativeJdbcSessionFactory(String dirverClass, String url, String userName, String password){
		this.dirverClass = dirverClass;
		this.url = url;
		this.userName = userName;
		this.password = password;
	}
	public SimpleSession openSession() {
		return new NativeJdbcSession(dirverClass, url, userName, password);
	}

}
