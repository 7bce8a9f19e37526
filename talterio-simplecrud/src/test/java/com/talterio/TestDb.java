/*
 * Shared test fixtures: connection settings read from system properties with built-in defaults,
 * and an Adapter lambda that builds a native session factory from those settings. It also has a
 * helper that drops and recreates the Book table, and a factory for unsaved books.
 */
package com.talterio;

import java.sql.SQLException;

import com.talterio.jdbc.simplecrud.Adapter;
import com.talterio.jdbc.simplecrud.NativeJdbcSessionFactory;
import com.talterio.jdbc.simplecrud.SimpleJdbc;

/** MariaDB of the tests: system properties db.url, db.user, db.password point elsewhere. */
public class TestDb {
	public static final String URL = System.getProperty("db.url", "jdbc:mariadb://localhost:3306/test");
	public static final String USER = System.getProperty("db.user", "root");
	public static final String PASSWORD = System.getProperty("db.password", "");

	public static Adapter nativeAdapter() {
		return () -> new NativeJdbcSessionFactory("org.mariadb.jdbc.Driver", URL, USER, PASSWORD);
	}

	public static void createBookTable(SimpleJdbc jdbc) throws SQLException {
		// Dropping the table first gives each test an empty table whose auto-increment ids restart
		// at 1, and the tests' id assertions rely on that.
		jdbc.update("drop table if exists Book");
		jdbc.update("create table Book (id int auto_increment primary key, title varchar(100),"
				+ " price double, onSale boolean, published datetime)");
	}

	public static Book book(String title, double price) {
		Book book = new Book();
		book.setTitle(title);
		book.setPrice(price);
		return book;
	}
}
