/*
 * Reads long or Long properties: match accepts either type, and apply uses ResultSet.getLong, so a
 * SQL NULL comes back as 0L.
 */
package com.talterio.jdbc.typehandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public class LongTypeHandler implements ColumnTypeHandler {
    @Override
    public boolean match(Class<?> propType) {
        return propType.equals(Long.class) || propType.equals(long.class);
    }

    @Override
    public Object apply(ResultSet rs, String fieldName) throws SQLException {
       return rs.getLong(fieldName);
    }
}
