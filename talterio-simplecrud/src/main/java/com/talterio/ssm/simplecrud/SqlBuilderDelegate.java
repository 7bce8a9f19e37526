package com.talterio.ssm.simplecrud;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * Forwards every call unchanged to one SqlBuilder, so mapper annotations can name this concrete
 * class as their provider type.
 */
public class SqlBuilderDelegate {
    private SqlBuilder sqlBuilder = null;

    /**
     * MyBatis creates provider instances through a no-argument constructor, so the builder is
     * chosen here.
     */
    public SqlBuilderDelegate(){

        // Always a MysqlSqlBuilder; nothing here reads DatabaseType.
        sqlBuilder = new MysqlSqlBuilder();
    }
    public String buildGetAllSql(ProviderContext pc) {
        return sqlBuilder.buildGetAllSql(pc);
    }

    public String buildGetListSql (ProviderContext pc, @Param("where") String where){
        return sqlBuilder.buildGetListSql(pc,where);
    }
    /**
     * 根据分页条件获取数据集合
     * @param pc
     * @param where
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public String buildGetPageListSql(ProviderContext pc, @Param("where") String where,@Param("pageIndex") int pageIndex,@Param("pageSize") int pageSize){
        // pageIndex and pageSize are passed on unchecked.
        return sqlBuilder.buildGetPageListSql(pc,where,pageIndex,pageSize);
    }

    /**
     * 根据查询条件返回记录数量
     * @param pc
     * @param where
     * @return
     */
    public String buildGetRecordCountSql(ProviderContext pc, @Param("where") String where) {
        return sqlBuilder.buildGetRecordCountSql(pc,where);
    }

    /**
     * 根据id获取实体
     * @param pc
     * @param id
     * @return
     */
    public String buildSelectOneSql(ProviderContext pc, @Param("id") long id) {
        return sqlBuilder.buildSelectOneSql(pc,id);
    }

    /**
     * 插入数据
     * @param entity
     * @param <T>
     * @return
     */
    public  <T> String buildSaveSql(T entity) {
        return sqlBuilder.buildSaveSql(entity);
    }

    /**
     * 根据实体更新到数据库
     * @param entity
     * @param <T>
     * @return
     */
    public  <T> String buildUpdateSql(T entity) {
        return sqlBuilder.buildUpdateSql(entity);
    }

    /**
     * 根据查询条件删除数据库
     * @param pc
     * @param where
     * @return
     */
    public  String buildDeleteSql(ProviderContext pc, @Param("where") String where){
        return  sqlBuilder.buildDeleteSql(pc,where);
    }

    /**
     * 根据查询条件获取第一条实体
     * @param pc
     * @param where
     * @return
     */
    public  String buildLoadSql(ProviderContext pc, @Param("where") String where){
        return  sqlBuilder.buildLoadSql(pc,where);
    }

    /**
     * 根据条件和记录数获取记录集合
     * @param pc
     * @param where
     * @param topCount
     * @return
     */
    public String buildGetTopEntitySql(ProviderContext pc, @Param("where") String where,@Param("topCount") int topCount){
        return  sqlBuilder.buildGetTopEntitySql(pc,where,topCount);
    }

}
