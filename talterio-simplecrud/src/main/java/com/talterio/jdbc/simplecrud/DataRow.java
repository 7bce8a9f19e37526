package com.talterio.jdbc.simplecrud;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Columns are keyed by name, so adding a column whose name already exists replaces the earlier
 * one.
 */
public class DataRow  {

	private HashMap<String,DataColumn> columns = null;
	protected DataRow() {
		columns = new HashMap<String,DataColumn>();
	}

	public int getColumnCount() {
		if (columns == null) return 0;
		return columns.size();
	}

	public DataColumn addColumn(DataColumn column) {
		columns.put(column.getName(), column);
		return column;
	}

	public Object get(String columnName) {
		return columns.get(columnName)==null?null:columns.get(columnName).getColumnVal();
	}
	public String getString(String columnName) {
		Object val = get(columnName);
		return val==null?null:val.toString();
	}
	
	/**
	 * A missing column or null value yields 0.0 here, while the index-based getDouble yields null.
	 */
	public Double getDouble(String columnName) {
		if (get(columnName) == null) return 0.0;
		return columns.get(columnName).getDouble();
	}
	/**
	 * A missing column or null value yields 0.0, not null.
	 */
	public Number getNumber(String columnName) {
		if (get(columnName) == null) return 0.0;
		return columns.get(columnName).getNumber();
	}

	/**
	 * Returns the column previously stored under this name, or null, not the new column.
	 */
	public DataColumn setColumn(String columnName, Object value) {
		DataColumn dataColumn = new DataColumn(columnName, value);
		return this.columns.put(columnName, dataColumn);

	}
	public Date getDate(String columnName) {
		Object val = get(columnName);
		return val==null?null:columns.get(columnName).getDate();
	}

	/**
	 * A missing column or null value yields 0.
	 */
	public int getInt(String columnName) {
		String val = getString(columnName);
		return val==null?0:columns.get(columnName).getInt();
	}

	/**
	 * Matches each column's own index, not its position in the map, by scanning every column; null
	 * when none matches.
	 */
	public Object get(int index) {
		Iterator<Map.Entry<String, DataColumn>> iterator = columns.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, DataColumn> column = iterator.next();
			if (column.getValue().getIndex() == index) {
				return column.getValue().getColumnVal();
			}
		}
		return null;
	}
	public String getString(int index) {
		Iterator<Map.Entry<String, DataColumn>> iterator = columns.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, DataColumn> column = iterator.next();
			if (column.getValue().getIndex() == index) {
				return column.getValue().getString();
			}
		}
		return null;
	}

	public Double getDouble(int index) {
		Iterator<Map.Entry<String, DataColumn>> iterator = columns.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, DataColumn> column = iterator.next();
			if (column.getValue().getIndex() == index) {
				return column.getValue().getDouble();
			}
		}
		return null;
	}
	public Number getNumber(int index) {
		Iterator<Map.Entry<String, DataColumn>> iterator = columns.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, DataColumn> column = iterator.next();
			if (column.getValue().getIndex() == index) {
				return column.getValue().getNumber();
			}
		}
		return null;
	}

	/**
	 * Returns 0 when no column carries this index.
	 */
	public int getInt(int index) {
		Iterator<Map.Entry<String, DataColumn>> iterator = columns.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, DataColumn> column = iterator.next();
			if (column.getValue().getIndex() == index) {
				return column.getValue().getInt();
			}
		}
		return 0;
	}

	public Date getDate(int index) {
		Iterator<Map.Entry<String, DataColumn>> iterator = columns.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, DataColumn> column = iterator.next();
			if (column.getValue().getIndex() == index) {
				return column.getValue().getDate();
			}
		}
		return null;
	}

}
