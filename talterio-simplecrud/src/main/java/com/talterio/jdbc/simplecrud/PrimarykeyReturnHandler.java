/*
 * Returns the first column of the first generated-key row as a Number, or null when there is no
 * row.
 */
package com.talterio.jdbc.simplecrud;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 读取insert语句自动生成的主键
 */
public class PrimarykeyReturnHandler implements ResultHandler<Number> {

	public Number handle(ResultSet rs) throws SQLException {
		return rs.next() ? (Number) rs.getObject(1) : null;
	}
}
