/*
 * Builds MySQL statement text for MyBatis provider calls. Methods that take a ProviderContext find
 * the entity through getEntityClass, using the SimpleMapper<X> type argument on the mapper. They
 * then join the table name, the caller's raw where text and any limit clause into one string. The
 * save and update builders instead read the entity's own class through TableMetadata and emit
 * #{property} placeholders that MyBatis binds from the entity. No state is kept between calls, and
 * most builders print their SQL to standard output before returning it.
 */
package com.talterio.ssm.simplecrud;

import java.beans.PropertyDescriptor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Objects;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.builder.annotation.ProviderContext;
import org.apache.ibatis.jdbc.SQL;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

import com.talterio.jdbc.simplecrud.TableMetadata;

public class MysqlSqlBuilder  implements SqlBuilder {

    /**
     * Returns an empty string when the mapper declares no SimpleMapper type argument. Otherwise
     * the table is the entity's simple class name, so an entity class User gives SELECT * FROM
     * User.
     */
    @Override
    public String buildGetAllSql(ProviderContext pc) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        if(entityClass==null)
        {
            System.out.println("Mapper没有绑定实体,getAllSql");
            return "";
        }
        String tableName= entityClass.getSimpleName();
        String sqlStr= new SQL(){
            {
                SELECT("*");
                FROM(tableName);
            }
        }.toString();
        System.out.println("build by MysqlSqlBuilder getAll="+sqlStr);
        return sqlStr;
    }

    /**
     * The where text is appended as given after a newline, so it must carry its own WHERE keyword;
     * a null or empty value selects every row. For example, "where age>3" on User yields "SELECT *
     * from  \nUser\nwhere age>3".
     */
    @Override
    public String buildGetListSql(ProviderContext pc, @Param("where") String where) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        String tableName= entityClass.getSimpleName();
        StringBuilder sb=new StringBuilder();
        sb.append("SELECT * from  \n");
        sb.append(tableName+"\n");
        if(where!=null&&where.isEmpty()==false)
        {
            sb.append(where);
        }
        System.out.println("build by MysqlSqlBuilder GetListSql="+sb.toString());
        return  sb.toString();
    }

    /**
     * Same shape as buildGetListSql, but the LIMIT clause from getPagedSql follows the where text,
     * so any ORDER BY has to be placed inside where.
     */
    @Override
    public String buildGetPageListSql(ProviderContext pc, @Param("where") String where, @Param("pageIndex") int pageIndex, @Param("pageSize") int pageSize) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        if(entityClass==null)
        {
            System.out.println("Mapper没有绑定实体,getPageListSql");
            return "";
        }
        String tableName= entityClass.getSimpleName();
        StringBuilder sb=new StringBuilder();
        sb.append("SELECT * from  \n");
        sb.append(tableName+"\n");
        if(where!=null&&where.isEmpty()==false)
        {
            sb.append(where);
        }
        sb.append(getPagedSql(pageIndex,pageSize));
        System.out.println("build by MysqlSqlBuilder GetPageListSql="+sb.toString());
        return sb.toString();
    }

    /**
     * Counts the rows for the same table and where text, so the same where paired with
     * buildGetPageListSql gives the total behind the pages.
     */
    @Override
    public String buildGetRecordCountSql(ProviderContext pc, @Param("where") String where) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        if(entityClass==null)
        {
            System.out.println("Mapper没有绑定实体,getRecountCountSql");
            return "";
        }
        String tableName= entityClass.getSimpleName();
        StringBuilder sb=new StringBuilder();
        sb.append("SELECT count(*) from  \n");
        sb.append(tableName+"\n");
        if(where!=null&&where.isEmpty()==false)
        {
            sb.append(where);
        }
        System.out.println("build by MysqlSqlBuilder getRecordCountSql="+sb.toString());
        return sb.toString();
    }

    /**
     * Table and key column come from TableMetadata. The id goes through String.valueOf first so
     * that MessageFormat adds no grouping separators: 12345 stays 12345 rather than becoming
     * 12,345.
     */
    @Override
    public String buildSelectOneSql(ProviderContext pc, @Param("id") long id) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        if(entityClass==null)
        {
            return "";
        }
        TableMetadata tm=TableMetadata.forClass(entityClass);
        String tableName=tm.getTableName();
        StringBuilder sb=new StringBuilder();
        sb.append("select * from  \n");
        sb.append(tableName+"\n");
        sb.append(MessageFormat.format("where {0}={1}",tm.getPkColumn(),String.valueOf(id)));
        System.out.println("build by MysqlSqlBuilder SelectOneSql="+sb.toString());
        return  sb.toString();
    }

    /**
     * Only non-key properties with a getter and a value that Spring's StringUtils.isEmpty calls
     * non-empty (neither null nor "") become columns, so the database fills the key; a primitive 0
     * or false is still written. Each column gets a #{property} placeholder bound from the entity.
     */
    @Override
    public <T> String buildSaveSql(T entity) {
        final Class<?> entityClass = entity.getClass();
        final TableMetadata metaData = TableMetadata.forClass(entityClass);
        final Map<String, String> fieldColumnMap = metaData.getFieldColumnMap();
        SQL sql = new SQL();
        sql.INSERT_INTO(metaData.getTableName());

        for (Map.Entry<String, String> entry : fieldColumnMap.entrySet()) {
            if(Objects.equals(entry.getKey(),metaData.getPkProperty())){
                continue;
            }
            PropertyDescriptor ps =BeanUtils.getPropertyDescriptor(entityClass,entry.getKey());
            if(ps!=null &&ps.getReadMethod()!=null){
                Object value= ReflectionUtils.invokeMethod(ps.getReadMethod(),entity);
                if(!StringUtils.isEmpty(value)){
                    sql.VALUES(entry.getValue(), getInputParam(entry.getKey()));
                }
            }
        }
        return  sql.toString();
    }





    /**
     * pageIndex counts from 1 and the offset is (pageIndex-1)*pageSize, so page 3 with size 10
     * gives LIMIT 20, 10 and page 1 gives offset 0. The values are strings before MessageFormat so
     * that large offsets are not grouped with commas.
     */
    private String getPagedSql(int pageIndex, int pageSize) {
        //需要的分页数据
        StringBuilder sb=new StringBuilder();
        sb.append(MessageFormat.format(" LIMIT {0}, {1} "
                ,String.valueOf((pageIndex-1)*pageSize),String.valueOf(pageSize)));
        return sb.toString();
    }

    /**
     * Checks only the interfaces the mapper declares directly and returns the first type argument
     * of the first SimpleMapper<X> among them. It returns null when there is none or when
     * mapperClass is null.
     */
    public Class<?> getEntityClass(Class<?> mapperClass) {

        if(mapperClass==null)
        {
            return null;
        }
        if(mapperClass==SimpleMapper.class)
        {
            ParameterizedType pt=(ParameterizedType)(Object)mapperClass;
            return (Class<?>) pt.getActualTypeArguments()[0];
        }
        Type[] types=mapperClass.getGenericInterfaces();
        Class<?> entityClass=null;
        for (Type type : types) {
            if(type instanceof ParameterizedType)
            {
                ParameterizedType t=(ParameterizedType)type;
                if(t.getRawType()== SimpleMapper.class)
                {
                    entityClass= (Class<?>)t.getActualTypeArguments()[0];
                    break;
                }
            }
        }
        return  entityClass;
    }


    /**
     * As in buildSaveSql, only non-key properties with a getter and a non-empty value are SET, so
     * null fields keep their stored values. The row is chosen by pkColumn =#{pkProperty}, with the
     * key read from the entity itself.
     */
    @Override
    public <T> String buildUpdateSql(T entity) {
        final Class<?> entityClass = entity.getClass();
        final TableMetadata metaData = TableMetadata.forClass(entityClass);
        final Map<String, String> fieldColumnMap = metaData.getFieldColumnMap();
        SQL sql = new SQL();
        sql.UPDATE(metaData.getTableName());
        for (Map.Entry<String, String> entry : fieldColumnMap.entrySet()) {
            if(Objects.equals(entry.getKey(),metaData.getPkProperty())){
                continue;
            }
            PropertyDescriptor ps =BeanUtils.getPropertyDescriptor(entityClass,entry.getKey());
            if(ps!=null &&ps.getReadMethod()!=null){
                Object value= ReflectionUtils.invokeMethod(ps.getReadMethod(),entity);
                if(!StringUtils.isEmpty(value)){
                    sql.SET(updateColumn(entry.getValue(), entry.getKey()));
                }
            }
        }
        return sql.WHERE(updateColumn(metaData.getPkColumn(),metaData.getPkProperty())).toString();
    }

    /**
     * The where text is appended raw after the table name; with a null or empty where the
     * statement has no condition and deletes every row of the table.
     */
    @Override
    public String buildDeleteSql(ProviderContext pc, @Param("where") String where) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        TableMetadata tm=TableMetadata.forClass(entityClass);
        String tableName=tm.getTableName();
        StringBuilder sb=new StringBuilder();
        sb.append(" delete from  \n");
        sb.append(tableName+"\n");
        if(where!=null&&where.isEmpty()==false)
        {
            sb.append(where);
        }
        System.out.println("build by MysqlSqlBuilder DeleteSql="+sb.toString());
        return sb.toString();
    }

    /**
     * Reuses buildGetTopEntitySql with a count of 1, so the result is the first matching row.
     */
    @Override
    public String buildLoadSql(ProviderContext pc, @Param("where") String where) {
        return buildGetTopEntitySql(pc,where,1);
    }

    /**
     * Produces "column =#{property}", used both for SET items and for the key condition in WHERE.
     */
    private String updateColumn(String column,String property) {
        final StringBuilder value = new StringBuilder();
        value.append(column).append(" =")
                .append("#{").append(property).append("}");
        return  value.toString();
    }


    /**
     * Wraps a property name as a MyBatis placeholder, so name gives #{name}.
     */
    private String getInputParam(String property){
        final StringBuilder str = new StringBuilder();
        str.append("#{")
           .append(property)
           .append("}");

        return str.toString();
    }

    /**
     * Appends " limit N " after the where text, so topCount 5 returns at most five rows. The table
     * name here comes from TableMetadata, not from the simple class name.
     */
    @Override
    public String buildGetTopEntitySql(ProviderContext pc, @Param("where") String where, @Param("topCount") int topCount) {
        Class<?> entityClass=getEntityClass(pc.getMapperType());
        if(entityClass==null)
        {
            return "";
        }
        TableMetadata tm=TableMetadata.forClass(entityClass);

        StringBuilder sb=new StringBuilder();
        sb.append("select  * from  \n");
        sb.append(tm.getTableName()+"\n");
        if(where!=null&&where.isEmpty()==false)
        {
            sb.append(where);
        }
        sb.append(MessageFormat.format(" limit {0} ",String.valueOf(topCount)));
        System.out.println("build by MysqlSqlBuilder loadSql="+sb.toString());
        return  sb.toString();
    }

}
