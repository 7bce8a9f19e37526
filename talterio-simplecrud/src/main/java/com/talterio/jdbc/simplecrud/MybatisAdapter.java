package com.talterio.jdbc.simplecrud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 
 * Mybatis适配器，需要传入xml文件的classpath路径，在xml文件中需要定义好bean的名字。
 *         构造方法MybatisAdapter(String springXmlPath,String beanName)
 *         
 *         配置样例： 普通的项目使用org.mybatis.spring.SqlSessionFactoryBean，也可使用org.mybatis.spring.mapper.MapperScannerConfigurer：
 * 	    <?xml version="1.0" encoding="UTF-8"?>
 *     <beans xmlns="http://www.springframework.org/schema/beans"
 *       xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
 *       xsi:schemaLocation="http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans.xsd">
 *  		<bean id="dataSource" class="org.springframework.jdbc.datasource.DriverManagerDataSource">
 *    			<property name="driverClassName" value="org.hsqldb.jdbcDriver" />
 *    			<property name="url" value="jdbc:hsqldb:mem:mybatis" />
 *    		<property name="username" value="sa" />
 *  		</bean>
 *  		<bean id="sqlSessionFactory" class="org.mybatis.spring.SqlSessionFactoryBean">
 *    			<property name="dataSource" ref="dataSource" />
 *  		</bean>
 *  	  </beans>
 *
 */
public class MybatisAdapter implements Adapter{
	
	// 每个xml文件的classpath路径一个context
	private static Map<String, ApplicationContext> ctxs = new ConcurrentHashMap<String, ApplicationContext>();
	
	private MybatisSessionFactory msf = null;
		
	public MybatisAdapter(String springXmlPath,String beanName) {
		ApplicationContext ctx = ctxs.computeIfAbsent(springXmlPath, ClassPathXmlApplicationContext::new);
		SqlSessionFactory sf = (SqlSessionFactory)ctx.getBean(beanName);
		msf = new MybatisSessionFactory(sf);
	}
	
	@Override
	public SimpleSessionFactory getSessionFactory() {	
		return msf;
	}

}
