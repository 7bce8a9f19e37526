/*
 * Reads and writes JavaBean properties through Introspector descriptors and wraps reflection
 * failures in unchecked exceptions. Both getField and setField look the property up by name on
 * each call. setField skips a property that is missing or has no setter, and also skips a null
 * value for a primitive property.
 */
package com.talterio.jdbc.simplecrud;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * JavaBean属性的读写
 */
public class ReflectUtil {

	public static PropertyDescriptor getPropertyDescriptor(Class<?> clazz, String propertyName) {
		try {
			// Matches the exact, case-sensitive property name. A null result means there is no
			// such property, and every caller here treats that as a skip.
			for (PropertyDescriptor pd : Introspector.getBeanInfo(clazz).getPropertyDescriptors()) {
				if (pd.getName().equals(propertyName)) {
					return pd;
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e);
		}
		return null;
	}

	public static Object invokeMethod(Method method, Object target, Object... args) {
		try {
			return method.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Object getField(Object target, String propertyName) {
		PropertyDescriptor pd = getPropertyDescriptor(target.getClass(), propertyName);
		// A missing property, or one with no getter, gives null rather than an error.
		return pd == null || pd.getReadMethod() == null ? null : invokeMethod(pd.getReadMethod(), target);
	}

	// 数字按属性类型转换，如驱动返回的Long或BigInteger主键设到int或Integer的id上
	public static void setField(Object target, String propertyName, Object value) {
		PropertyDescriptor pd = getPropertyDescriptor(target.getClass(), propertyName);
		if (pd == null || pd.getWriteMethod() == null) {
			return;
		}
		Class<?> type = pd.getPropertyType();
		// invoke would fail if given null for a primitive parameter, so the write is dropped and
		// the field keeps its current value.
		if (value == null && type.isPrimitive()) {
			return;
		}
		if (value instanceof Number) {
			// Only int and long targets are converted. A number for any other property type, such
			// as double, is passed through unchanged.
			if (type == int.class || type == Integer.class) {
				value = ((Number) value).intValue();
			} else if (type == long.class || type == Long.class) {
				value = ((Number) value).longValue();
			}
		}
		invokeMethod(pd.getWriteMethod(), target, value);
	}
}
