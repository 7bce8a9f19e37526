/*
 * Reads boolean or Boolean properties: match accepts either type, and apply uses
 * ResultSet.getBoolean, so a SQL NULL comes back as false.
 */
package com.talterio.jdbc.typehandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BooleanTypeHandler implements ColumnTypeHandler {

    @Override
    public boolean match(Class<?> propType) {
        return propType.equals(boolean.class) || propType.equals(Boolean.class);
    }

    @Override
    public Object apply(ResultSet rs,String fieldName) throws SQLException {
        return rs.getBoolean(fieldName);
    }
}
