/*
 * Plain holder for one database row: an integer id plus four text columns whose meaning depends on
 * the table the row was read from.
 */
package com.garberia.healthmanager.dao;

/**
 * healthmanager.db中一行：_id与col1～col4
 */
public class Entity {
	/**
	 * The setters do no checking, so any text column may be null.
	 */
	private int id;
	private String col1;
	private String col2;
	private String col3;
	private String col4;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCol1() {
		return col1;
	}

	public void setCol1(String col1) {
		this.col1 = col1;
	}

	public String getCol2() {
		return col2;
	}

	public void setCol2(String col2) {
		this.col2 = col2;
	}

	public String getCol3() {
		return col3;
	}

	public void setCol3(String col3) {
		this.col3 = col3;
	}

	public String getCol4() {
		return col4;
	}

	public void setCol4(String col4) {
		this.col4 = col4;
	}
}
