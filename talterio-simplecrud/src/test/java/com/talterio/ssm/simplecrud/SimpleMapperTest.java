/*
 * Tests the BookMapper from the Spring MyBatis context directly. The context starts once for the
 * class. Before every test, setUp recreates the Book table and saves books B1 to B5 with prices 1
 * to 5. Each test therefore sees ids 1 to 5 and the same five rows, whatever the tests before it
 * changed.
 */
package com.talterio.ssm.simplecrud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.talterio.Book;
import com.talterio.TestDb;
import com.talterio.jdbc.simplecrud.SimpleJdbc;

public class SimpleMapperTest {
	private static ClassPathXmlApplicationContext ctx;
	private BookMapper mapper;

	@BeforeClass
	public static void startSpring() {
		ctx = new ClassPathXmlApplicationContext("spring-mybatis.xml");
	}

	@AfterClass
	public static void stopSpring() {
		ctx.close();
	}

	@Before
	public void setUp() throws SQLException {
		TestDb.createBookTable(new SimpleJdbc(TestDb.nativeAdapter()));
		mapper = ctx.getBean(BookMapper.class);
		for (int i = 1; i <= 5; i++) {
			mapper.save(TestDb.book("B" + i, i));
		}
	}

	private static List<String> titles(List<Book> books) {
		return books.stream().map(Book::getTitle).collect(Collectors.toList());
	}

	@Test
	public void savesSelectsUpdatesAndLoads() {
		Book book = TestDb.book("Java", 12.5);
		book.setOnSale(true);
		mapper.save(book);
		// setUp saved five rows into a fresh table, so this sixth save gets id 6.
		assertEquals(6, book.getId());
		Book selected = mapper.selectOne(6);
		assertEquals("Java", selected.getTitle());
		assertTrue(selected.isOnSale());

		selected.setPrice(20);
		assertEquals(1, mapper.update(selected));
		assertEquals(20, mapper.load("where title = 'Java'").getPrice(), 0);
	}

	@Test
	public void listsCountsAndPages() {
		assertEquals(5, mapper.getAllEntity().size());
		assertEquals("[B4, B5]", titles(mapper.getEntitys("where price > 3 order by id")).toString());
		assertEquals("[B5, B4]", titles(mapper.getTopEntity("order by id desc", 2)).toString());
		// Pages are 1-based, so page 2 of size 2 skips B1 and B2.
		assertEquals("[B3, B4]", titles(mapper.getPageEntitys("order by id", 2, 2)).toString());
		// The last page is short, with only the one row after the first four.
		assertEquals("[B5]", titles(mapper.getPageEntitys("order by id", 3, 2)).toString());
		assertEquals(3, mapper.getRecordCount("where price > 2"));
		// A null where clause counts every row.
		assertEquals(5, mapper.getRecordCount(null));
	}

	@Test
	public void runsCallersSql() {
		assertEquals(2, mapper.delete("where price < 3"));
		// After B1 and B2 are deleted, a price above 3 matches B4 and B5.
		assertEquals(2, mapper.nativeUpdate("update Book set title = 'X' where price > 3"));
		assertEquals("[B3, X, X]", titles(mapper.query("select * from Book order by id")).toString());
		List<HashMap<String, Object>> rows = mapper.queryToMap("select title, price from Book order by id");
		assertEquals(3, rows.size());
		assertEquals("B3", rows.get(0).get("title"));
		// The third remaining row is B5, and its double price comes back in the map as the boxed
		// Double 5.0.
		assertEquals(5.0, rows.get(2).get("price"));
	}
}
