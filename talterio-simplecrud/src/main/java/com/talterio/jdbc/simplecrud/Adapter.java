package com.talterio.jdbc.simplecrud;

/**
 * 
 * 
 *         jdbc原生：使用原生jdbc，对应工厂类为：NativeJdbcSessionFactory
 *         。
 *
 *         Mybatis:使用mybatis，工具类的连接从mybatis获取的。需要传入xml文件的classpath路径和bean的名称。适配器类为MybatisAdapter
 *         ，对应的工厂类MybatisSessionFactory。
 *
 *
 */
public interface Adapter {
	
	/**
	 * Each adapter supplies the factory that opens sessions for its connection source.
	 */
	public SimpleSessionFactory getSessionFactory();
	
}
