/*
 * Binds the generic SimpleMapper operations to the Book entity for the tests.
 */
package com.talterio.ssm.simplecrud;

import com.talterio.Book;

public interface BookMapper extends SimpleMapper<Book> {
}
