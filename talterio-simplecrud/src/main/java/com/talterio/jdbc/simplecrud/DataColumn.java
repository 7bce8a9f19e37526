/*
 * Holds one cell of a query result and converts its value on request. Numbers pass through as they
 * are, and any other non-null value is parsed from its text as a BigDecimal. Null stays null,
 * except in getInt, which returns 0.
 */
package com.talterio.jdbc.simplecrud;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 数据列：列名、列值，以及列在查询结果中的位置（从1开始）
 */
public class DataColumn {

	private String name;
	private Object columnVal;
	private int index;

	public DataColumn(String name, Object value) {
		this.name = name;
		this.columnVal = value;
	}

	public String getName() {
		return name;
	}

	public Object getColumnVal() {
		return columnVal;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getString() {
		return columnVal == null ? null : columnVal.toString();
	}

	public Double getDouble() {
		Number number = getNumber();
		return number == null ? null : number.doubleValue();
	}

	public Number getNumber() {
		if (columnVal == null || columnVal instanceof Number) {
			return (Number) columnVal;
		}
		// A String "3.5" becomes BigDecimal 3.5, and getInt then truncates it to 3. Text that is
		// not a number throws NumberFormatException.
		return new BigDecimal(columnVal.toString());
	}

	public int getInt() {
		Number number = getNumber();
		return number == null ? 0 : number.intValue();
	}

	public Date getDate() {
		return (Date) columnVal;
	}
}
