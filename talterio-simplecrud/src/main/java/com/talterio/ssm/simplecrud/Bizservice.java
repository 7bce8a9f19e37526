package com.talterio.ssm.simplecrud;

import java.util.HashMap;
import java.util.List;

public interface Bizservice<MapperClass> {

    MapperClass getMapper();

    List getEntity();

    /**
     * 根据id加载实体对象
     * @param id
     * @param <T>
     * @return
     */
    <T> T load(int id);

    /**
     * 插入数据库
     * @param t
     */
    <T> T save(T t);

    /**
     * 数据库更新
     * @param t
     */
    <T> int update(T t);

    /**
     * 指定分页
     * @param where
     * @param pageIndex
     * @param pageSize
     * @return
     */
    List getPageEntitys(String where, int pageIndex, int pageSize);

    int getRecordCount(String where);

    List getEntity(String where);

    int delete(String where);

    Boolean isExist(String where);

    /**
     * 根据sql从数据库加载实体对象
     * @param sql
     * @param <T>
     * @return
     */
    <T> T load(String sql);

    <T> List<T> getTopEntity(String where, int top);

    /**
     * 通用查询
     * 通过sql语句获取多条数据
     * @return
     */
    <T> List<T> query(String sql);

    /**
     * 通用查询,返回hashmap
     * 通过sql语句获取数据
     * @param sql
     * @return
     */
    List<HashMap<String,Object>> queryToMap(String sql);


    /**
     * 通用update
     * @param sql
     * @return
     */
    int executeUpdate(String sql);

}
