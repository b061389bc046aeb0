/*
 * Gives access to a SQLite food database that ships as a raw resource. The constructor resolves
 * the app's database directory, then createDataBase either opens an existing file read-write or
 * copies the bundled resource into place and opens it. The connection is kept in the db field and
 * shared by every query and write method, so those work only after the constructor has opened it.
 * Queries return raw Cursors, or null when the query throws, and leave closing to the caller.
 * onCreate and onUpgrade do nothing, so the schema is whatever the copied file contains.
 */
package com.garberia.healthmanager.foodcalc.dao;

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
	// 数据库路径
	private static String DB_PATH = SetData.DB_PATH;
	// 数据库名
	private static String DB_NAME = SetData.DATABASE_NAME;
	// 数据库连接
	private SQLiteDatabase db;
	private Context myContext;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// The static path is overwritten with the context's database directory, which replaces the
		// fixed SetData path for all instances.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		// Because this runs in the constructor, every DBHelper or FoodDao construction checks for,
		// or copies, the database before any query.
		createDataBase();

	}

	// 创建数据库
	public void createDataBase() {
		Log.v("xxxxxxxxx","createDataBase");
		boolean dbExist = checkDataBase();
		// The resource is copied only when checkDataBase opened nothing. The copy comes before
		// getReadableDatabase so the helper finds the file already present instead of creating an
		// empty one.
		if (!dbExist) {
			Log.v("xxxxxxxxx","dbNotExist");
			copydatabase();
			db = this.getReadableDatabase();
		}
	}

	// 检查数据库
	private boolean checkDataBase() {
		
		// The check looks at the directory, not the file. A missing folder is created and false is
		// returned, since db is still null. Otherwise the file is opened directly, and a failed
		// open also leaves db null.
		File dbFile = new File(DB_PATH);
        /* 判断文件夹是否存在,如果不存在就创建一个文件夹 */            
        if (!dbFile.exists()) 
        {
        	dbFile.mkdir();
        } else {
			try {
				db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
			}
		}
		// A successful open here also becomes the shared connection.
		return db != null;
	}

	// 复制数据库
	public void copydatabase() {
		Log.v("xxxxxxxxx","copydatabase");
		try {
			// Streams the resource in 1024-byte chunks over any file at DB_PATH + DB_NAME. An
			// IOException is printed and swallowed, which may leave a partial file.
			InputStream myInput = myContext.getResources().openRawResource(
					SetData.DB);
			String outFileName = DB_PATH + DB_NAME;

			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;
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
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public Cursor find(String tableName, String[] keys, Integer id) {
		Cursor cursor = null;
		try {
			// A null id returns every row; otherwise the id is concatenated into the where clause.
			cursor = (id != null) ? db.query(tableName, keys, SetData.ID + "="
					+ id, null, null, null, null) : db.query(tableName, keys,
					null, null, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}

	// 查找所有
	public Cursor find(String tableName, String[] keys) {
		Cursor cursor = null;
		try {
			cursor = db.query(tableName, keys, null, null, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}

	// 根据编号查找
	public Cursor find(String tableName, String[] keys, String code) {
		Cursor cursor = null;
		try {
			// The pattern code + "_%" needs at least one more character: "01" matches "011" and
			// "0123" but not "01".
			cursor = (code != null) ? db.query(tableName, keys, SetData.CODE
					+ " like ?", new String[] { code + "_%" }, null, null, null) : db
					.query(tableName, keys, null, null, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}
	
	
	public Cursor findByTitle(String tableName, String[] keys, String title) {
		Cursor cursor = null;
		try {
			// The title is wrapped in % so it may match anywhere: "rice" matches "fried rice".
			cursor = (title != null) ? db.query(tableName, keys, SetData.TITLE
					+ " like ?", new String[] { "%" + title + "%" }, null, null, null) : db
					.query(tableName, keys, null, null, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}
	
	public Cursor findByCode(String tableName, String[] keys, String code) {
		try {
			// For example, "01" matches "011" but not "0112" or "01". On failure this logs the
			// exception and returns null.
			if (code != null) {
				return db.query(tableName, keys, "code like ?", new String[] { code + "_" }, null, null, null);//最后的下划线代表只有一个字符
				
			} else {
				return db.query(tableName, keys, null, null, null, null, null);
			}	
		} catch (Exception e) {
			Log.v("xxxxxx", e.toString());
		}
		return null;
	}


	// 根据选择的查找
	public Cursor find(String tableName, String[] keys, String selection,
			Object selectionArgs) {
		Cursor cursor = null;
		try {
			// Builds "column=?" and binds the value's toString; a null value throws inside the
			// try, so null is returned.
			cursor = db.query(tableName, keys, selection + "=?",
					new String[] { selectionArgs.toString() }, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}
	
	public boolean InsertOrUpdate(String tableName, Integer id, String title,
			String content, String code) { 
		ContentValues cValue = new ContentValues();
		cValue.put("content", content);
		cValue.put(SetData.CODE, code);
		cValue.put(SetData.TITLE, title);
		try {
			// A null id inserts a new row, otherwise the row with that id is updated. True means
			// at least one row changed, or insert returned a positive row id.
			return (id != null) ? db.update(tableName, cValue, SetData.ID + "="
					+ id, null) > 0 : db.insert(tableName, null, cValue) > 0;
		} catch (Exception e) {
			return false;
		}
	}
	
	public boolean delete(String tableName, Integer id) {
		try {
			// Returns true only when at least one row was removed.
			return db.delete(tableName, SetData.ID
					+ "=" + id, null) > 0;
		} catch (Exception e) {
			return false;
		}
	}


	@Override
	public synchronized void close() {
		super.close();
		// super.close closes the helper's own handle; db is then closed if it is still open.
		if (db.isOpen()) {
			db.close();
		}
	}

}
