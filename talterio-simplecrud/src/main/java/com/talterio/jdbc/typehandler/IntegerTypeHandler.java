/*
 * Reads int or Integer properties: match accepts either type, and apply uses ResultSet.getInt, so
 * a SQL NULL comes back as 0.
 */
package com.talterio.jdbc.typehandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public class IntegerTypeHandler implements ColumnTypeHandler {

    @Override
    public boolean match(Class<?> propType) {
        return propType.equals(int.class) || propType.equals(Integer.class);
    }

    @Override
    public Object apply(ResultSet rs, String fieldName) throws SQLException {
        return rs.getInt(fieldName);
    }
}
