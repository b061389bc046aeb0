/*
 * Names for the decision tree database: its file, the table prefix that callers extend with
 * "Class" or "YesNo", and the column names their queries use.
 */
package com.garberia.healthmanager.decisiontree;

public class SetData {
	public final static String DATABASE_NAME = "android_decisiontree.db";
	public final static String TABLE_NAME = "Android_DecisionTree_";
	public final static String ID = "_id";
	public final static String PID = "pid";
	public final static String TITLE = "title";
	public final static String STARTID = "startId";
	public final static String YESCODE = "yescode";
	public final static String NOCODE = "nocode";
	public final static String DESCRIPT = "des";

}
