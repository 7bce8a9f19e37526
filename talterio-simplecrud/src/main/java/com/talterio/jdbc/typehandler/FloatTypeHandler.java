/*
 * Reads float or Float properties: match accepts either type, and apply uses ResultSet.getFloat,
 * so a SQL NULL comes back as 0.0f.
 */
package com.talterio.jdbc.typehandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public class FloatTypeHandler implements ColumnTypeHandler {
    @Override
    public boolean match(Class<?> propType) {
        return propType.equals(float.class) || propType.equals(Float.class);
    }

    @Override
    public Object apply(ResultSet rs, String fieldName) throws SQLException {
        return rs.getFloat(fieldName);
    }
}
