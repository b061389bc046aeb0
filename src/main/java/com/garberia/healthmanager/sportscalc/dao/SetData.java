/*
 * Constants for the sport table: its name, its column names, the database file name, a default
 * database directory and the raw resource holding the database copy. KEYS lists every column in a
 * fixed order and is the projection SportDao passes to its queries. DBHelper replaces the default
 * directory with the path it gets from the context.
 */
package com.garberia.healthmanager.sportscalc.dao;

import android.os.Environment;

import com.garberia.healthmanager.R;

public class SetData {
	/**
	 * 数据库表名称
	 */
	public final static String  TABLE_NAME="sport";
	/**
	 * code
	 */
	public final static String  CODE="code";
	/**
	 * title
	 */
	public final static String  TITLE = "title";
	/**
	 * english_title
	 */
	public final static String  ENGLISH_TITLE="english_title";
	/**
	 *coefficient 
	 */
	public final static String  COEFFICIENT="coefficient";
	/**
	 * _id
	 */
	public final static String  ID="_id";
 	/**
	 * 数据库名称
	 */
	public final static String DATABASE_NAME = "sportscalc.db";
	/**
	 * 数据库所在目录
	 */
	public final static String DB_PATH = Environment.getDataDirectory()
	.getAbsolutePath()
	+ "/data/com.garberia.healthmanager/databases/";
	
	/**
	 * 保存数据库的资源地址
	 */
	public static  int DB = R.raw.sportscalc;
	
	/**
	 * 数据库表所有属性
	 */
	public final static String[] KEYS ={
		ID,CODE,TITLE,ENGLISH_TITLE,COEFFICIENT
	};
}
