/*
 * Runs each BookService method against a Book table that native JDBC recreates first. The service
 * and its BookMapper come from the spring-mybatis.xml context. All steps share the one table, so
 * each assertion depends on the rows that the earlier steps left behind.
 */
package com.talterio.ssm.simplecrud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.talterio.Book;
import com.talterio.TestDb;
import com.talterio.jdbc.simplecrud.SimpleJdbc;

public class BaseBizserviceTest {

	@Test
	public void serviceRunsEachJobThroughItsMapper() throws SQLException {
		TestDb.createBookTable(new SimpleJdbc(TestDb.nativeAdapter()));
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("spring-mybatis.xml")) {
			BookService service = ctx.getBean(BookService.class);
			for (int i = 1; i <= 4; i++) {
				// The table is fresh, so the generated ids are 1 to 4 in save order, and each
				// price equals its index.
				assertEquals(i, service.save(TestDb.book("B" + i, i)).getId());
			}
			Book second = service.load(2);
			assertEquals("B2", second.getTitle());
			second.setTitle("Two");
			assertEquals(1, service.update(second));
			assertEquals(2, service.<Book>load("where title = 'Two'").getId());

			assertEquals(4, service.getEntity().size());
			assertEquals(2, service.getEntity("where price > 2").size());
			// Page 2 of size 3 over four rows holds only the fourth row.
			assertEquals(1, service.getPageEntitys("order by id", 2, 3).size());
			assertEquals(3, service.getRecordCount("where price < 4"));
			assertTrue(service.isExist("where title = 'Two'"));
			// B2 was renamed to Two, so no row keeps the old title.
			assertFalse(service.isExist("where title = 'B2'"));
			List<Book> top = service.getTopEntity("order by price desc", 1);
			assertEquals("B4", top.get(0).getTitle());

			// Ids 3 and 4 get price 0, the delete below removes exactly those two, and 2 rows
			// remain.
			assertEquals(2, service.executeUpdate("update Book set price = 0 where id > 2"));
			assertEquals(2, service.<Book>query("select * from Book where price = 0").size());
			assertEquals(0.0, service.queryToMap("select price from Book where id = 4").get(0).get("price"));
			assertEquals(2, service.delete("where price = 0"));
			assertEquals(2, service.getMapper().getRecordCount(null));
		}
	}
}
