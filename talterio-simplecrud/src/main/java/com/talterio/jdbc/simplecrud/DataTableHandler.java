/*
 * Copies a whole result set into a DataTable, with one DataRow per result row and one DataColumn
 * per result column. Each column keeps its label, its raw getObject value and its 1-based
 * position, so a row can be read by name or by index.
 */
package com.talterio.jdbc.simplecrud;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * 把查询结果读成DataTable：每行一个DataRow，每列一个以列标签命名的DataColumn
 */
public class DataTableHandler implements ResultHandler<DataTable> {

	public DataTable handle(ResultSet rs) throws SQLException {
		DataTable table = new DataTable();
		ResultSetMetaData metaData = rs.getMetaData();
		int count = metaData.getColumnCount();
		while (rs.next()) {
			DataRow row = table.createRow();
			for (int i = 1; i <= count; i++) {
				row.addColumn(new DataColumn(metaData.getColumnLabel(i), rs.getObject(i))).setIndex(i);
			}
			table.addRow(row);
		}
		return table;
	}
}
