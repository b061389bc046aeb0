/*
 * Opens a prepackaged SQLite database and wraps query, insert, update and delete calls on it. The
 * constructor points DB_PATH at the app's database directory and then tries to open the file
 * there. If the file cannot be opened, the constructor copies it from a raw resource and opens it
 * through the helper. The resulting handle is kept in db, and every query and write helper uses
 * it. Those helpers catch exceptions and return a null cursor or false. onCreate and onUpgrade do
 * nothing because the schema and data come from the copied file.
 */
package com.garberia.healthmanager.sportscalc.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	private static String DB_PATH = SetData.DB_PATH;

	private static String DB_NAME = SetData.DATABASE_NAME;

	private SQLiteDatabase db;

	private Context myContext;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// DB_PATH is static, so each construction overwrites it for all instances. It must be set
		// before createDataBase reads it.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		createDataBase();
	}

	public void createDataBase() {
		Log.v("xxxxxxxxx", "createDataBase");
		// checkDataBase also fills db as a side effect when the existing file opens.
		boolean dbExist = checkDataBase();
		if (!dbExist) {

			Log.v("xxxxxxxxx", "dbNotExist");
			copydatabase();
			db = this.getReadableDatabase();
		}
	}

	/**
	 * Returns true only if the file opened read-write. A missing directory is created with a
	 * single mkdir and yields false, since db is still null. A missing file makes openDatabase
	 * throw, and the exception is caught with db left null.
	 */
	private boolean checkDataBase() {
		File dir = new File(DB_PATH);
		if (!dir.exists()) {
			dir.mkdir();
		} else {
			try {
				db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {

			}
		}

		return db != null;
	}

	/**
	 * Overwrites DB_PATH + DB_NAME with the raw resource, copied in 1 KB chunks; on IOException it
	 * only logs.
	 */
	public void copydatabase() {
		Log.v("xxxxxxxxx", "copydatabase");
		try {
			InputStream myInput = myContext.getResources().openRawResource(
					SetData.DB);
			String outFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			Log.v("xxxxxxxxx", "copydatabase异常");
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 查询并返回记录，参数为null时，表示对应的参数任意。
	 * 
	 * @param table_name
	 *            表名称
	 * @param keys
	 *            需要返回的列，是个数组。
	 * @param _id
	 *            _id
	 * @return 查询结果，包含了记录的列表头和记录数。
	 */
	public Cursor find(String table_name, String[] keys, Integer _id) {
		Cursor c = null;
		try {
			// A null _id selects every row; otherwise the id is written straight into the where
			// clause.
			if (_id != null) {
				c = db.query(table_name, keys, "_id=" + _id, null, null, null,
						null);
			} else {
				c = db.query(table_name, keys, null, null, null, null, null);
			}
		} catch (Exception e) {
		}
		return c;
	}

	public Cursor find(String table_name, String[] keys) {
		Cursor c = null;
		try {
			c = db.query(table_name, keys, null, null, null, null, null);
		} catch (Exception e) {
		}
		return c;
	}
	

	/***
	 * 查询父标题
	 * 
	 * @param table_name
	 * @param keys
	 * @return
	 */
	public Cursor findParent(String table_name, String[] keys) {
		Cursor c = null;
		try {
			Log.v("xxxxxxxxx", "查找结果");
			// The LIKE pattern '_' matches codes of exactly one character, which are the parent
			// entries.
			c = db.query(table_name, keys, "code like '_'", null, null, null,
					null);
		} catch (Exception ex) {
			Log.v("xxxxxxxxx", ex.toString());
			Log.e("查找出错", ex.toString());
		}
		return c;
	}
	
	/**
	 * 按标题模糊查询，title为null时返回全部记录
	 * @param table_name
	 * @param keys
	 * @param title
	 * @return
	 */
	public Cursor findByTitle(String table_name, String[] keys,
			String title) {
		Cursor c = null;
		try {
			if (title != null) {
				// Wrapping the title in % on both sides makes this a substring match, so "跑"
				// matches any title containing it.
				c = db.query(table_name, keys, "title like ?",
						new String[] { "%" + title + "%" }, null, null, null);
			} else {
				c = db.query(table_name, keys, null, null, null, null, null);
			}

		} catch (Exception e) {
		}
		return c;
	}
	
	/**
	 * 查询以code为前缀的子项，code为null时返回全部记录
	 * @param table_name
	 * @param keys
	 * @param code
	 * @return
	 */
	public Cursor findByCode(String table_name, String[] keys,
			String code) {
		Cursor c = null;
		try {
			if (code != null) {
				// Matches codes that start with the given code and have at least one more
				// character, so "1" matches "11" and "123" but not "1" itself.
				c = db.query(table_name, keys, "code like ?",
						new String[] { code + "_%" }, null, null, null);
			} else {
				c = db.query(table_name, keys, null, null, null, null, null);
			}
		} catch (Exception e) {
		}
		return c;
	}

	public Cursor find(String table_name, String[] keys, String item,
			Object value) {
		Cursor c = null;
		try {
			// The value is bound as a string argument; a null value throws inside the try, and
			// null is returned.
			c = db.query(table_name, keys, item + "=?",
					new String[] { value.toString() }, null, null, null);
		} catch (Exception e) {
		}
		return c;
	}

	/**
	 * 更新对应参数，或者插入一条记录。
	 * 
	 * @param table_name
	 *            表名称
	 * @param _id
	 *            _id，为null时插入
	 * @param title
	 *            title
	 * @param content
	 *            content
	 * @param code
	 *            code
	 * @return 是否成功
	 */
	public boolean InsertOrUpdate(String table_name, Integer _id,
			String title, String content, String code) {
		// All three columns are always written, so an update with a null argument sets that column
		// to NULL.
		ContentValues values = new ContentValues();
		values.put("content", content);
		values.put("code", code);
		values.put("title", title);

		boolean b = false;
		try {
			if (_id != null) {
				// Update succeeds when at least one row changed; insert returns the new row id or
				// -1, hence the > 0 test.
				b = db.update(table_name, values, "_id=" + _id, null) > 0;
			} else {
				b = db.insert(table_name, null, values) > 0;
			}
		} catch (Exception e) {
		}
		return b;
	}

	/**
	 * 删除相应的记录
	 * 
	 * @param table_name
	 *            表名称
	 * @param _id
	 *            _id
	 * @return 是否成功
	 */
	public boolean delete(String table_name, Integer _id) {
		boolean b = false;
		try {
			// A null _id produces "_id=null", which matches no row and returns false.
			b = db.delete(table_name, "_id=" + _id, null) > 0;
		} catch (Exception e) {
		}
		return b;
	}

	/**
	 * 关闭数据库。
	 */
	@Override
	public synchronized void close() {
		// super.close closes the helper's own handle; db may be a separate handle opened in
		// checkDataBase, so it is closed here too.
		super.close();
		if (db.isOpen()) {
			db.close();
		}
	}
}
