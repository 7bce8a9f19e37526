/*
 * Concrete Spring service for Book, and all of its behaviour comes from BaseBizservice.
 */
package com.talterio.ssm.simplecrud;

import org.springframework.stereotype.Service;

@Service
public class BookService extends BaseBizservice<BookMapper> {
}
