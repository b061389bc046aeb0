/*
 * Keeps a prebuilt SQLite file from a raw resource in the app's database directory and wraps
 * queries and writes on it. The constructor fixes DB_PATH, then createDataBase copies the resource
 * if the file is absent and opens it. Opening an older version runs onUpgrade, which replaces the
 * file and stores a fresh handle. Every find, insert, update and delete uses the db field, so they
 * rely on that setup.
 */
package com.garberia.healthmanager.diseasewarning.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.healthmanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Only an initial value; the constructor replaces it with the context's database directory
	 * before any file is touched.
	 */
	private static String DB_PATH = SetData.DB_PATH;

	private static String DB_NAME = "android_diseasewarning.db";

	private SQLiteDatabase db;
	private Context myContext;

	public DBHelper(Context context) {
		// Version 2: a stored file with a lower nonzero version triggers onUpgrade when it is
		// first opened.
		super(context, DB_NAME, null, 2);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		this.createDataBase();
	}

	public void createDataBase() {
		boolean dbExist = checkDataBase();

		if (dbExist) {
			SQLiteDatabase opened = this.getReadableDatabase();
			// onUpgrade has already put the fresh copy in db; opened is still on the old file.
			if (db == null)
				db = opened;
		} else {
			this.copydatabase();
			db = this.getReadableDatabase();
		}

	}

	private boolean checkDataBase() {

		File file = new File(DB_PATH);
		File dbfile = new File(DB_PATH + DB_NAME);

		if (!file.exists()) {
			// Creates the directory so that the FileOutputStream in copydatabase can open the
			// target file.
			file.mkdir();
		}
		return dbfile.exists();
	}

	public void copydatabase() {
		try {

			InputStream myInput = myContext.getResources().openRawResource(
					R.raw.android_diseasewarning);

			String outFileName = DB_PATH + DB_NAME;

			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;
			// Copies in 1024-byte chunks until read returns -1; an IOException is printed and not
			// rethrown.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase dbs, int oldVersion, int newVersion) {
		if (db != null)
			if (db.isOpen())
				db.close();
		File dbfile = new File(DB_PATH + DB_NAME);

		dbfile.delete();
		this.copydatabase();
		// The new handle is stored in the field, and createDataBase keeps it; dbs is on the old
		// file.
		db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Every find returns null instead of throwing when the query fails, so callers must handle
	 * null. With an id, rows are matched by _id; without one, the whole table is returned.
	 */
	public Cursor find(String tableName, String[] columns, Integer id) {
		Cursor c = null;
		try {
			if (id != null) {
				c = db.query(tableName, columns, "_id=" + id, null, null, null,
						null);
			} else {
				c = db.query(tableName, columns, null, null, null, null, null);
			}
		} catch (Exception e) {
		}
		return c;
	}

	public Cursor find(String tableName, String[] columns) {
		Cursor c = null;
		try {
			c = db.query(tableName, columns, null, null, null, null, null);
		} catch (Exception e) {
		}
		return c;
	}

	public Cursor find(String sql) {
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
		} catch (Exception e) {
		}
		return c;
	}

	public Cursor find(String tableName, String[] columns, String inputSQL) {
		Cursor c = null;
		try {
			// inputSQL is passed as the ORDER BY clause, not as a WHERE condition.
			c = db.query(tableName, columns, null, null, null, null, inputSQL);
		} catch (Exception e) {
		}
		return c;
	}

	public Cursor find(String tableName, String[] columns, String key,
			Object value) {
		Cursor c = null;
		try {

			// The value is bound as a string argument; a null value throws inside the try and
			// yields null.
			c = db.query(tableName, columns, key + "=?",
					new String[] { value.toString() }, null, null, null);
		} catch (Exception e) {
		}
		return c;
	}

	public boolean InsertOrUpdate(String tableName, Integer id,
			ContentValues cv) {
		boolean b = false;
		try {
			if (id != null) {
				// A non-null id updates the row with that _id. The result is true only if at least
				// one row changed, or if the insert returned a row id above 0.
				b = db.update(tableName, cv, "_id=" + id, null) > 0;
			} else {
				b = db.insert(tableName, null, cv) > 0;
			}
		} catch (Exception e) {
		}
		return b;

	}

	public boolean Insert(String tableName, String[] columns, String[] values) {
		// 新建ContentValues对象用来存储键-值对
		ContentValues cv = new ContentValues();
		// Columns and values pair by position; unequal lengths return false without touching the
		// database.
		if (columns.length == values.length) {
			// 把数组columns和values用来存储键-值对
			for (int i = 0; i < values.length; i++) {
				cv.put(columns[i], values[i]);
			}
			try {
				return db.insert(tableName, null, cv) > 0;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else {

			return false;
		}
	}

	public boolean Insert(String tableName, ContentValues cv) {
		try {
			return db.insert(tableName, null, cv) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean update(String tableName, ContentValues cv,
			String[] condition, String conditions) {
		try {
			// conditions is the WHERE clause and condition supplies the values for its ?
			// placeholders.
			return db.update(tableName, cv, conditions, condition) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean update(String tableName, String[] columns, String[] values,
			String conditions) {
		// 新建ContentValues对象用来存储键-值对
		ContentValues cv = new ContentValues();
		if (columns.length == values.length) {
			// 把数组columns和values用来存储键-值对
			for (int i = 0; i < values.length; i++) {
				cv.put(columns[i], values[i]);
			}
			try {
				return db.update(tableName, cv, conditions, null) > 0;
			} catch (Exception e) {
			}
		}
		return false;

	}

	public boolean delete(String tableName, Integer id) {
		boolean b = false;
		try {
			// A null id builds "_id=null", which matches no row, so false is returned.
			b = db.delete(tableName, "_id=" + id, null) > 0;
		} catch (Exception e) {
		}
		return b;
	}

	public boolean delete(String tableName, String inputSQL) {
		boolean b = false;
		try {
			b = db.delete(tableName, inputSQL, null) > 0;
		} catch (Exception e) {
		}
		return b;
	}

	public synchronized void close() {
		super.close();
		// super.close closes the helper's own handle; the field may hold a separate handle opened
		// by onUpgrade, so it is closed here too.
		if (db.isOpen())
			db.close();
	}

}
