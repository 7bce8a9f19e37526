package com.talterio.jdbc.simplecrud;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 用来获取查询结果的接口
 *
 *  @param <T>  API返回的类型，如Map,DataTable,JavaBean等
 */
public interface ResultHandler<T> {

	/**
	 * Builds the result from the given ResultSet; SQL errors reach the caller.
	 */
	public T handle(ResultSet rs) throws SQLException;
	
}
