/*
 * Strategy for one column: match picks the Java property type, apply reads that named column.
 */
package com.talterio.jdbc.typehandler;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ColumnTypeHandler {

    boolean match(Class<?> t);

    Object apply(ResultSet rs, String fieldName) throws SQLException;

}
