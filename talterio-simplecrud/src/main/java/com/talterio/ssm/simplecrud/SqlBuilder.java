package com.talterio.ssm.simplecrud;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * Builds SQL text for MyBatis provider methods. Methods taking a ProviderContext learn the calling
 * mapper from it, while save and update work from the entity instance alone.
 */
public interface SqlBuilder {
    String buildGetAllSql(ProviderContext pc);

    String buildGetListSql (ProviderContext pc, @Param("where") String where);

    /**
     * 根据分页条件获取数据集合
     * @param pc
     * @param where
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String buildGetPageListSql(ProviderContext pc, @Param("where") String where,@Param("pageIndex") int pageIndex,@Param("pageSize") int pageSize);

    /**
     * 根据查询条件返回记录数量
     * @param pc
     * @param where
     * @return
     */
    String buildGetRecordCountSql(ProviderContext pc, @Param("where") String where);

    /**
     * 根据id获取实体
     * @param pc
     * @param id
     * @return
     */
    String buildSelectOneSql(ProviderContext pc, @Param("id") long id);

    /**
     * 插入数据
     * @param entity
     * @param <T>
     * @return
     */
    <T> String buildSaveSql(T entity);

    /**
     * 根据实体更新到数据库
     * @param entity
     * @param <T>
     * @return
     */
    <T> String buildUpdateSql(T entity);

    /**
     * 根据查询条件删除数据库
     * @param pc
     * @param where
     * @return
     */
    String buildDeleteSql(ProviderContext pc, @Param("where") String where);

    /**
     * 根据查询条件获取第一条实体
     * @param pc
     * @param where
     * @return
     */
    String buildLoadSql(ProviderContext pc, @Param("where") String where);

    /**
     * 根据条件和记录数获取记录集合
     * @param pc
     * @param where
     * @param topCount
     * @return
     */
    String buildGetTopEntitySql(ProviderContext pc, @Param("where") String where,@Param("topCount") int topCount);

}
