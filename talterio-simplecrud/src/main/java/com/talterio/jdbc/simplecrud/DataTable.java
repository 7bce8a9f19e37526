package com.talterio.jdbc.simplecrud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataTable {

	private List rows = null;

	public DataTable() {
		rows = new ArrayList();
	}
	public List<DataRow> getRows() {
		return rows;
	}
	/**
	 * A row from createRow is not part of the table until passed here.
	 */
	public DataRow addRow(DataRow row) {
		 rows.add(row);
		 return row;
	}
	public DataRow createRow() {
		return new DataRow();
	}
	/**
	 * Returns the first row whose value equals columnValue; a null value never matches.
	 */
	public DataRow find(String columnName,Object columnValue) {
		if (columnValue==null) return null;
		Iterator<DataRow> iterator = getRows().iterator();
		while (iterator.hasNext()) {
			DataRow dr = iterator.next();
			if (columnValue.equals(dr.get(columnName))) {
				return dr;
			}
		}
		return null;
	}
	
}
