/*
 * Maps each row of a query result to a new instance of the bean class. Column labels are matched
 * to bean properties once, before any row is read, so reading a row only calls setters. A column
 * whose label has no writable property of the same name is skipped. Each value is read by the
 * first type handler that accepts the property's type, and by getObject when none does.
 */
package com.talterio.jdbc.simplecrud;

import java.beans.PropertyDescriptor;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.talterio.jdbc.typehandler.BooleanTypeHandler;
import com.talterio.jdbc.typehandler.ColumnTypeHandler;
import com.talterio.jdbc.typehandler.DoubleTypeHandler;
import com.talterio.jdbc.typehandler.FloatTypeHandler;
import com.talterio.jdbc.typehandler.IntegerTypeHandler;
import com.talterio.jdbc.typehandler.LongTypeHandler;

/**
 * 把查询结果读成JavaBean列表：每行一个bean，每列设到同名的属性上，
 * 属性的值由匹配属性类型的ColumnTypeHandler读取，没有匹配的用getObject
 */
public class BeanListHandler<T> implements ResultHandler<List<T>> {

	/**
	 * readColumn checks these in this order, and the first handler whose match accepts the
	 * property type reads the column.
	 */
	private static final ColumnTypeHandler[] TYPE_HANDLERS = { new BooleanTypeHandler(), new DoubleTypeHandler(),
			new FloatTypeHandler(), new IntegerTypeHandler(), new LongTypeHandler() };

	private Class<T> type;

	public BeanListHandler(Class<T> type) {
		this.type = type;
	}

	public List<T> handle(ResultSet rs) throws SQLException {
		List<T> list = new ArrayList<T>();
		ResultSetMetaData metaData = rs.getMetaData();
		String[] columns = new String[metaData.getColumnCount()];
		PropertyDescriptor[] properties = new PropertyDescriptor[columns.length];
		// Metadata columns are numbered from 1, hence i + 1. properties[i] stays null when no
		// property has exactly the label's name.
		for (int i = 0; i < columns.length; i++) {
			columns[i] = metaData.getColumnLabel(i + 1);
			properties[i] = ReflectUtil.getPropertyDescriptor(type, columns[i]);
		}
		while (rs.next()) {
			T bean;
			try {
				// Needs an accessible no-argument constructor, and a reflection failure is
				// rethrown as SQLException with the cause kept.
				bean = type.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new SQLException("Cannot create " + type.getName(), e);
			}
			for (int i = 0; i < columns.length; i++) {
				PropertyDescriptor pd = properties[i];
				// Unmatched labels and read-only properties are never set, so they keep whatever
				// the constructor gave them.
				if (pd != null && pd.getWriteMethod() != null) {
					ReflectUtil.invokeMethod(pd.getWriteMethod(), bean, readColumn(rs, columns[i], pd.getPropertyType()));
				}
			}
			list.add(bean);
		}
		return list;
	}

	private Object readColumn(ResultSet rs, String column, Class<?> propType) throws SQLException {
		for (ColumnTypeHandler handler : TYPE_HANDLERS) {
			if (handler.match(propType)) {
				return handler.apply(rs, column);
			}
		}
		// No handler matched, for example for a String property, so the driver's own object goes
		// to the setter unchanged.
		return rs.getObject(column);
	}
}
