/*
 * Generic MyBatis mapper for an entity type T. Each provider annotation names a method of
 * SqlBuilderDelegate, which MyBatis calls at run time with the @Param-named arguments and the
 * ProviderContext, whose mapper type carries T. A mapper interface that extends
 * SimpleMapper<Entity> directly gets all these operations, because the builder resolves the entity
 * from that type argument.
 */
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

    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildGetAllSql")
    public List<T> getAllEntity();

    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildGetListSql")
    public List<T> getEntitys(@Param("where") String where);

    /**
     * 指定读取记录数
     * @param where
     * @param topCount
     * @return
     */
    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildGetTopEntitySql")
    public List<T> getTopEntity(@Param("where") String where,@Param("topCount") int topCount);


    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildGetPageListSql")
    public List<T> getPageEntitys(@Param("where") String where,@Param("pageIndex") int pageIndex,@Param("pageSize") int pageSize);


    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildGetRecordCountSql")
    public int getRecordCount(@Param("where") String where);


    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildSelectOneSql")
    public T selectOne(@Param("id") long id);


    @SelectProvider(type = SqlBuilderDelegate.class ,method = "buildLoadSql")
    public T load(@Param("where") String where);

    /**
     * Asks JDBC for generated keys from the id column; buildSaveSql leaves the key property out of
     * the insert so that the database supplies it.
     */
    @InsertProvider(type = SqlBuilderDelegate.class ,method = "buildSaveSql")
    @Options(useGeneratedKeys=true,keyColumn="id")
    public int save(T entity);

    @UpdateProvider(type = SqlBuilderDelegate.class ,method = "buildUpdateSql")
    public int update(T entity);

    @DeleteProvider(type = SqlBuilderDelegate.class ,method = "buildDeleteSql")
    public int delete(String where);

    /**
     * The ${sql} form splices the whole string into the statement as text instead of binding it,
     * so the caller passes complete SQL and the rows are mapped to T.
     */
    @Select("${sql}")
    List<T> query(@Param(value = "sql") String sql);

    @Update("${sql}")
    int nativeUpdate(@Param(value = "sql") String sql);

    @Select("${sql}")
    List<HashMap<String,Object>> queryToMap(@Param(value = "sql") String sql);


}
