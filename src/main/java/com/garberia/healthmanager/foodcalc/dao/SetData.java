/*
 * Holds the table, file and column names that DBHelper and FoodDao share, plus the default
 * database directory and the raw resource holding the bundled database.
 */
package com.garberia.healthmanager.foodcalc.dao;

import android.os.Environment;

import com.garberia.healthmanager.R;

public class SetData {
	public static final String TABLE_NAME = "Android_Foods";
	public static final String DATABASE_NAME = "android_foods.db";
	public static final String ID = "_id";
	public static final String CODE = "code";
	public static final String TITLE = "title";
	public static final String YESCODE = "yescode";
	public static final String NOCODE = "nocode";
	public static final String CALORIES = "calories";
	public static final String PROTEIN = "protein";
	public static final String FAT = "fat";
	public static final String CARBOHYDRATE = "carbohydrate";
	public static final String SCORE = "score";
	
	/**
	 * The default directory sits under the device data directory for this package; DBHelper
	 * replaces its own copy with the context's path.
	 */
	public static final String DB_PATH = Environment.getDataDirectory()
			.getAbsolutePath()
			+ "/data/com.garberia.healthmanager/databases/";
	/**
	 * Not final; DBHelper reads it when copying the bundled database.
	 */
	public static int DB = R.raw.android_foods;
	/**
	 * The seven columns every FoodDao query selects; the converters read them back by these names.
	 */
	public static final String[] KEYS = new String[] { ID, CODE, TITLE,CALORIES,PROTEIN,FAT,CARBOHYDRATE };
}
