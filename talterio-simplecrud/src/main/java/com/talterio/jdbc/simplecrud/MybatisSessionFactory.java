package com.talterio.jdbc.simplecrud;

import org.apache.ibatis.session.SqlSessionFactory;

public class MybatisSessionFactory implements SimpleSessionFactory{

	private SqlSessionFactory sf = null;
	public MybatisSessionFactory(SqlSessionFactory sf){
		this.sf = sf;
	}
	public SimpleSession openSession() {
		return new MybatisSession(sf.openSession());
	}

	
}
