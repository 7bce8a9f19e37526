package com.talterio.jdbc.simplecrud;

import org.apache.ibatis.session.SqlSessionFactory;

public class MybatisSessionFactory implements SimpleSessionFactory{

	private static SqlSessionFactory sf = null;
	public MybatisSessionFactory(SqlSessionFactory sf){
		MybatisSessionFactory.sf = sf;
	}
	public SimpleSession openSession() {
		return new MybatisSession(sf.openSession());
	}

	
}
