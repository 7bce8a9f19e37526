/*
 * Checks that SimpleJdbc works over connections taken from MyBatis session factories declared in
 * Spring XML files. It also checks that two adapters loaded from different files keep their own
 * configuration. Results are compared with a native connection, so the same database must also be
 * reachable directly.
 */
package com.talterio.jdbc.simplecrud;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;

import org.junit.Test;

import com.talterio.Book;
import com.talterio.TestDb;

public class MybatisAdapterTest {

	@Test
	public void runsSimpleJdbcOnMybatisConnections() throws SQLException {
		SimpleJdbc jdbc = new SimpleJdbc(new MybatisAdapter("spring-mybatis.xml", "sqlSessionFactory"));
		TestDb.createBookTable(jdbc);
		Book book = jdbc.save(TestDb.book("Java", 12.5));
		assertEquals("Java", jdbc.load(Book.class, book.getId()).getTitle());
		// the write is seen outside MyBatis too
		DataTable table = new SimpleJdbc(TestDb.nativeAdapter()).query("select title from Book", null);
		// Index 1 is the first column, because DataRow positions are 1-based like JDBC's.
		assertEquals("Java", table.getRows().get(0).getString(1));
	}

	@Test
	public void eachAdapterKeepsItsOwnConfiguration() throws SQLException {
		SimpleJdbc test = new SimpleJdbc(new MybatisAdapter("spring-mybatis.xml", "sqlSessionFactory"));
		SimpleJdbc schema = new SimpleJdbc(new MybatisAdapter("spring-information-schema.xml", "sqlSessionFactory"));
		ResultHandler<String> database = rs -> rs.next() ? rs.getString(1) : null;
		assertEquals(new SimpleJdbc(TestDb.nativeAdapter()).query("select database()", database),
				test.query("select database()", database));
		assertEquals("information_schema", schema.query("select database()", database));
	}
}
