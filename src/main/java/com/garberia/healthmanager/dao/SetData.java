/*
 * Holds the database file name and the default on-device folder the dao helper uses before a
 * Context replaces it.
 */
package com.garberia.healthmanager.dao;

import android.os.Environment;

public class SetData {
	public final static String DATABASE_NAME = "healthmanager.db";
	public final static String DB_PATH = Environment.getDataDirectory().getAbsolutePath()+ "/data/com.garberia.healthmanager/databases/";

}
