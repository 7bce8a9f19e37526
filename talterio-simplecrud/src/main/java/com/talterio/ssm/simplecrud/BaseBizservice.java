/*
 * Implements the business-service interface by passing each call to a SimpleMapper that Spring
 * injects, so a concrete service only has to name its mapper type. Most methods call the mapper
 * method of the same meaning and return its result. load and query cast to the caller's type
 * without a check, so a wrong type argument fails at the caller's assignment. The where and sql
 * strings reach the mapper as they are.
 */
package com.talterio.ssm.simplecrud;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Bizservice的实现，每个方法调用同义的SimpleMapper方法。mapper由Spring注入：
 * @Service public class BookService extends BaseBizservice<BookMapper> {}
 */
@SuppressWarnings("unchecked")
public abstract class BaseBizservice<MapperClass extends SimpleMapper> implements Bizservice<MapperClass> {

    @Autowired
    private MapperClass mapper;

    @Override
    public MapperClass getMapper() {
        return mapper;
    }

    @Override
    public List getEntity() {
        return getMapper().getAllEntity();
    }

    @Override
    public <T> T load(int id) {
        return (T) getMapper().selectOne(id);
    }

    @Override
    public <T> T save(T t) {
        // Returns the same object it was given, so a key the mapper writes back into it is visible
        // to the caller.
        getMapper().save(t);
        return t;
    }

    @Override
    public <T> int update(T t) {
        return getMapper().update(t);
    }

    @Override
    public List getPageEntitys(String where, int pageIndex, int pageSize) {
        return getMapper().getPageEntitys(where, pageIndex, pageSize);
    }

    @Override
    public int getRecordCount(String where) {
        return getMapper().getRecordCount(where);
    }

    @Override
    public List getEntity(String where) {
        return getMapper().getEntitys(where);
    }

    @Override
    public int delete(String where) {
        return getMapper().delete(where);
    }

    @Override
    public Boolean isExist(String where) {
        // True when the count of matching rows is above zero, which means it runs a full count
        // query.
        return getMapper().getRecordCount(where) > 0;
    }

    @Override
    public <T> T load(String sql) {
        return (T) getMapper().load(sql);
    }

    @Override
    public <T> List<T> getTopEntity(String where, int top) {
        return getMapper().getTopEntity(where, top);
    }

    @Override
    public <T> List<T> query(String sql) {
        return getMapper().query(sql);
    }

    @Override
    public List<HashMap<String, Object>> queryToMap(String sql) {
        return getMapper().queryToMap(sql);
    }

    @Override
    public int executeUpdate(String sql) {
        // Exposed under the name executeUpdate, but it runs the mapper's nativeUpdate.
        return getMapper().nativeUpdate(sql);
    }
}
