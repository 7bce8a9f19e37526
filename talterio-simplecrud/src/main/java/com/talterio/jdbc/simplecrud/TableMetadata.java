/*
 * Derives table metadata from an entity class by convention. The table takes the class's simple
 * name, and each non-static field of the class and of its superclasses becomes a column with the
 * same name. The key property and the key column are both always id.
 */
package com.talterio.jdbc.simplecrud;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 实体类对应的表信息：表名为类名，列名与属性同名，主键为id
 */
public class TableMetadata {

	private String tableName;
	private Map<String, String> fieldColumnMap = new LinkedHashMap<String, String>();

	public static TableMetadata forClass(Class<?> clazz) {
		TableMetadata tm = new TableMetadata();
		tm.tableName = clazz.getSimpleName();
		// Walks up the hierarchy to Object, so subclass fields come first in the LinkedHashMap. A
		// name that is declared again in a superclass keeps its first position.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					tm.fieldColumnMap.put(field.getName(), field.getName());
				}
			}
		}
		return tm;
	}

	public String getTableName() {
		return tableName;
	}

	public Map<String, String> getFieldColumnMap() {
		return fieldColumnMap;
	}

	public String getPkProperty() {
		return "id";
	}

	public String getPkColumn() {
		return "id";
	}
}
