/*
 * Exercises SimpleJdbc against the Book table: entity save, load and update, raw SQL with
 * parameters read into a DataTable, generated keys, a custom handler, and failures. setUp
 * recreates the table before each test, so ids start at 1 within a test. The last test wraps the
 * session factory to record every session it opens, so it can check that failing calls still close
 * their connections.
 */
package com.talterio.jdbc.simplecrud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.talterio.Book;
import com.talterio.TestDb;

public class SimpleJdbcTest {
	private SimpleJdbc jdbc;

	@Before
	public void setUp() throws SQLException {
		jdbc = new SimpleJdbc(TestDb.nativeAdapter());
		TestDb.createBookTable(jdbc);
	}

	@Test
	public void savesLoadsAndUpdatesAnEntity() {
		Book book = TestDb.book("Java", 12.5);
		book.setOnSale(true);
		book.setPublished(new Date(1700000000000L));
		jdbc.save(book);
		// save writes the generated key back into the entity's id.
		assertTrue(book.getId() > 0);

		Book loaded = jdbc.load(Book.class, book.getId());
		assertEquals("Java", loaded.getTitle());
		assertEquals(12.5, loaded.getPrice(), 0);
		assertTrue(loaded.isOnSale());
		assertEquals(1700000000000L, loaded.getPublished().getTime());

		// an empty String is not written: the title stays
		loaded.setTitle("");
		loaded.setPrice(20);
		// update returns the affected row count, 1 here, and it writes the new price of 20.
		assertEquals(1, jdbc.update(loaded));
		Book updated = jdbc.load(Book.class, book.getId());
		assertEquals("Java", updated.getTitle());
		assertEquals(20, updated.getPrice(), 0);
		// No row has the next id, so load returns null instead of throwing.
		assertNull(jdbc.load(Book.class, book.getId() + 1));
	}

	@Test
	public void queriesIntoADataTable() throws SQLException {
		jdbc.update("insert into Book(title, price, published) values(?, ?, ?)", "A", 3.5, new Date(1700000000000L));
		// The Integer 7 goes into a double column, and book B has no published value, so that
		// column stays null.
		jdbc.update("insert into Book(title, price) values(?, ?)", "B", 7);
		// A null handler gives a DataTable. The trailing 1 binds the only placeholder, and both
		// rows, at prices 3.5 and 7, qualify.
		DataTable table = jdbc.query("select id, title, price, published from Book where price > ? order by id", null, 1);
		assertEquals(2, table.getRows().size());
		DataRow first = table.getRows().get(0);
		assertEquals("A", first.getString("title"));
		assertEquals("A", first.get(2));
		assertEquals(3.5, first.getDouble("price"), 0);
		assertEquals(3.5, first.getDouble(3), 0);
		// getInt truncates 3.5 to 3 through Number.intValue.
		assertEquals(3, first.getInt(3));
		assertEquals(3.5, first.getNumber("price").doubleValue(), 0);
		assertEquals(1700000000000L, first.getDate("published").getTime());
		assertEquals(1700000000000L, first.getDate(4).getTime());
		// B was inserted right after A, so its id is A's id plus one. find returns null when no
		// row has the value.
		assertEquals(first.getInt("id") + 1, table.find("title", "B").getInt(1));
		assertNull(table.find("title", "C"));
	}

	@Test
	public void runsSqlWithParamsKeysAndOwnHandler() throws SQLException {
		// With a null handler, save returns the generated key as a Number.
		Number key = jdbc.save("insert into Book(title, price) values(?, ?)", null, "A", 1);
		jdbc.save("insert into Book(title, price) values(?, ?)", null, "B", 2);
		// C is the third insert, so with consecutive auto-increment keys its key is the first key
		// plus 2.
		assertEquals(key.longValue() + 2, ((Number) jdbc.save("insert into Book(title) values(?)", null, "C")).longValue());
		assertEquals(2, jdbc.update("update Book set price = price * 10 where title in (?, ?)", "A", "B"));
		Double sum = jdbc.query("select sum(price) from Book", rs -> rs.next() ? rs.getDouble(1) : null);
		// (1 + 2) * 10 = 30. C's price is null, and sum ignores it.
		assertEquals(30, sum, 0);
	}

	@Test
	public void refusesBadStatementsAndClosesTheirSessions() throws SQLException {
		List<SimpleSession> sessions = new ArrayList<SimpleSession>();
		SimpleSessionFactory factory = TestDb.nativeAdapter().getSessionFactory();
		// A factory lambda that returns a session-opening lambda. Each session it opens is kept,
		// so the loop at the end can check that every one was closed.
		SimpleJdbc jdbc = new SimpleJdbc(() -> () -> {
			sessions.add(factory.openSession());
			return sessions.get(sessions.size() - 1);
		});
		// For query, null SQL is reported as an SQLException with this message.
		assertEquals("Null SQL statement", assertThrows(SQLException.class, () -> jdbc.query(null, null)).getMessage());
		assertThrows(SQLException.class, () -> jdbc.update(null));
		assertThrows(SQLException.class, () -> jdbc.save(null, null));
		// a wrong number of parameters is reported, not taken for no rows
		assertThrows(SQLException.class, () -> jdbc.query("select * from Book where id = ?", null));
		assertThrows(SQLException.class, () -> jdbc.update("delete from Book where id = ?", 1, 2));
		assertThrows(SQLException.class, () -> jdbc.save("insert into Book(title) values(?)", null));
		// a title too long for its column fails the entity's insert and update
		char[] longTitle = new char[101];
		Arrays.fill(longTitle, 'x');
		// Entity methods report database errors as IllegalStateException, while the raw SQL
		// methods above throw SQLException.
		assertThrows(IllegalStateException.class, () -> jdbc.save(TestDb.book(new String(longTitle), 1)));
		Book book = jdbc.save(TestDb.book("Java", 1));
		book.setTitle(new String(longTitle));
		assertThrows(IllegalStateException.class, () -> jdbc.update(book));
		jdbc.update("drop table Book");
		// With the table gone, load fails instead of returning null.
		assertThrows(IllegalStateException.class, () -> jdbc.load(Book.class, book.getId()));
		// Every session opened by the calls above, including those that failed, must be closed by
		// this point.
		for (SimpleSession session : sessions) {
			assertTrue(session.getConnection().isClosed());
		}
	}
}
