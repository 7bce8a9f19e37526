package com.talterio.ssm.simplecrud;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.UpdateProvider;

public interface SimpleMapper<T> {

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildGetAllSql")
	List<T> getAllEntity();

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildGetListSql")
	List<T> getEntitys(@Param("where") String sql);

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildGetTopEntitySql")
	List<T> getTopEntity(@Param("where") String sql, @Param("topCount") int topCount);

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildGetPageListSql")
	List<T> getPageEntitys(@Param("where") String sql, @Param("pageIndex") int pageIndex,
			@Param("pageSize") int pageSize);

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildGetRecordCountSql")
	int getRecordCount(@Param("where") String sql);

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildSelectOneSql")
	T selectOne(@Param("id") long id);

	@SelectProvider(type = SqlBuilderDelegate.class, method = "buildLoadSql")
	T load(@Param("where") String sql);

	@InsertProvider(type = SqlBuilderDelegate.class, method = "buildSaveSql")
	@Options(useGeneratedKeys = true, keyColumn = "id")
	int save(T t);

	@UpdateProvider(type = SqlBuilderDelegate.class, method = "buildUpdateSql")
	int update(T t);

	@DeleteProvider(type = SqlBuilderDelegate.class, method = "buildDeleteSql")
	int delete(String sql);

	/**
	 * 万能查询
	 */
	@Select("${sql}")
	List<T> query(@Param("sql") String sql);

	@Update("${sql}")
	int nativeUpdate(@Param("sql") String sql);

	/**
	 * 万能查询
	 */
	@Select("${sql}")
	List<HashMap<String, Object>> queryToMap(@Param("sql") String sql);
}
