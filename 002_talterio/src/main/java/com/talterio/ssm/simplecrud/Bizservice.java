package com.talterio.ssm.simplecrud;

import java.util.HashMap;
import java.util.List;

public interface Bizservice<MapperClass> {

	public MapperClass getMapper();

	List getEntity();

	<T> T load(int id);

	<T> T save(T entity);

	<T> int update(T t);

	List getPageEntitys(String where, int pageIndex, int pageSize);

	int getRecordCount(String where);

	List getEntity(String where);

	int delete(String where);

	Boolean isExist(String sql);

	<T> T load(String where);

	<T> List<T> getTopEntity(String where, int topCount);

	<T> List<T> query(String sql);

	List<HashMap<String, Object>> queryToMap(String sql);

	int executeUpdate(String sql);
}
