/*
 * Reads double or Double properties: match accepts either type, and apply uses
 * ResultSet.getDouble, so a SQL NULL comes back as 0.0.
 */
package com.talterio.jdbc.typehandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DoubleTypeHandler implements ColumnTypeHandler {


    @Override
    public boolean match(Class<?> propType) {
        return propType.equals(double.class) || propType.equals(Double.class);
    }

    @Override
    public Object apply(ResultSet rs, String fieldName) throws SQLException {
        return rs.getDouble(fieldName);
    }
}
