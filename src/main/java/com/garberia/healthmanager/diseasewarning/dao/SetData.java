/*
 * Holds the table name, column names, raw resource id and default path that DBHelper and ItemsDao
 * share.
 */
package com.garberia.healthmanager.diseasewarning.dao;

import android.os.Environment;

import com.garberia.healthmanager.R;

public class SetData {

	public static final String DATABASE_NAME = "android_diseasewarning.db";
	public static final String ID = "_id";
	public static final String PID = "pid";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";

	public static final String TABLE_NAME = "Android_DiseaseWarning";

	public static final int DB = R.raw.android_diseasewarning;
	/**
	 * The app's database directory under the system data directory; DBHelper starts from it but
	 * replaces it at construction.
	 */
	public static final String DB_PATH = Environment.getDataDirectory()
			.getAbsolutePath()
			+ "/data/com.garberia.healthmanager/databases/";

	public static final String[] KEYS = new String[] { ID, PID, TITLE, CONTENT,"s_m" };


	public SetData() {
	}

}
