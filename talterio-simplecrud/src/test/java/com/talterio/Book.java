/*
 * Entity used by the tests, with a no-argument constructor and getter and setter pairs, which the
 * mapping code ties to Book columns of the same names. The primitive id stays 0 until a save
 * writes the generated key back.
 */
package com.talterio;

import java.util.Date;

/** The entity of the tests: table Book, key id. */
public class Book {
	private int id;
	private String title;
	private double price;
	private boolean onSale;
	private Date published;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public boolean isOnSale() {
		return onSale;
	}

	public void setOnSale(boolean onSale) {
		this.onSale = onSale;
	}

	public Date getPublished() {
		return published;
	}

	public void setPublished(Date published) {
		this.published = published;
	}
}
