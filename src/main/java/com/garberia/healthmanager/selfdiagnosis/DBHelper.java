/*
 * Keeps a prebuilt SQLite file in the app's databases folder: the constructor copies it from a raw
 * resource when it cannot be opened, then holds one database handle that find queries and close
 * releases.
 */
package com.garberia.healthmanager.selfdiagnosis;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.healthmanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Same copy-on-first-use scheme as the decision tree helper, for the self-diagnosis file copied
 * from its raw resource.
 */
public class DBHelper extends SQLiteOpenHelper {
	/** 表名前缀，加上"Class"或"YesNo"即为表名 */
	public final static String TABLE_NAME = "Android_SelfDiagnosis_";
	/**
	 * Static, and reassigned by every constructor from the context's databases folder.
	 */
	private static String DB_PATH;
	private static String DB_NAME = "android_selfdiagnosis.db";
	private SQLiteDatabase db;
	private Context myContext;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// Must be set before createDataBase, which builds every path from it.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		createDataBase();
	}

	public void createDataBase() {
		if (!checkDataBase()) {
			copydatabase();
			// After a copy, the database is opened by name through the helper, so find has a
			// handle.
			db = this.getReadableDatabase();
		}
	}

	private boolean checkDataBase() {
		File dir = new File(DB_PATH);
		// When the folder does not exist yet, it is created and db stays null, which forces a
		// copy.
		if (!dir.exists()) {
			dir.mkdir();
		} else {
			try {
				// An open failure is caught and leaves db null, so the file is copied.
				db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
						SQLiteDatabase.OPEN_READONLY);
			} catch (SQLiteException e) {
			}
		}
		return db != null;
	}

	public void copydatabase() {
		try {
			InputStream myInput = myContext.getResources().openRawResource(
					R.raw.android_selfdiagnosis);
			OutputStream myOutput = new FileOutputStream(DB_PATH + DB_NAME);
			// Copies in 1 KB chunks until read returns 0 or -1.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			Log.e("DataBase", e.getMessage());
		}
	}

	/**
	 * Left empty because the tables come from the copied file, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor find(String tableName, String[] columns, String key, Object code) {
		// The value is bound as a string parameter, while the column name is joined into the
		// clause as given.
		return this.db.query(tableName, columns, key + "=?",
				new String[] { code.toString() }, null, null, null);
	}

	@Override
	public synchronized void close() {
		super.close();
		if (db.isOpen()) {
			db.close();
		}
	}
}
