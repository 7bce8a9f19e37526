package com.talterio.jdbc.simplecrud;

public class NativeJdbcSessionFactory implements SimpleSessionFactory {
	private String driverClass;
	private String url;
	private String userName;
	private String password;

	public NativeJdbcSessionFactory(String driverClass, String url, String userName, String password){
		this.driverClass = driverClass;
		this.url = url;
		this.userName = userName;
		this.password = password;
	}
	public SimpleSession openSession() {
		return new NativeJdbcSession(driverClass, url, userName, password);
	}

}
