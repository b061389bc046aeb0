/*
 * Opens a prebuilt SQLite file and serves simple queries, numbered-column inserts or updates, and
 * deletes through one held handle. If the file cannot be opened, it is first copied out of the
 * class loader's resources into the app's database folder. The constructor sets the folder from
 * the Context and runs createDataBase. checkDataBase tries a direct read-write open, and only if
 * that fails does copydatabase write the file before getWritableDatabase opens it. Each data
 * method uses the db field and, on an exception, logs it and returns null or false.
 */
package com.garberia.healthmanager.dao;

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
import java.util.Map;

public class DBHelper  extends SQLiteOpenHelper{
	private static String DB_PATH = SetData.DB_PATH;
	private static String DB_NAME  = "healthmanager.db";
	private SQLiteDatabase  db;
	private Context myContext;
	public DBHelper(Context context) 
	{	super(context,DB_NAME,null,1);
		this.myContext = context;
		// DB_PATH is static, so each construction replaces the SetData default with the Context's
		// database folder for every instance.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		createDataBase();
	}
	//创建数据库
	public void createDataBase()
	{

		boolean dbExist = checkDataBase();

		if(!dbExist){
			copydatabase();
			// After a copy the handle comes from the helper itself, so db is set on both paths:
			// here, or by the direct open in checkDataBase.
			db=this.getWritableDatabase();

		}
	}
    //检查数据库
	private boolean checkDataBase(){

		
		File dir=new File(DB_PATH);
		if(!dir.exists()){
			// mkdir creates only the last folder level, and on this branch db stays null, so the
			// caller treats the file as missing and copies it.
			dir.mkdir();
		}else{
			try{
				db = SQLiteDatabase.openDatabase(
						DB_PATH +DB_NAME ,
						null,
						SQLiteDatabase.OPEN_READWRITE);

			}catch (SQLiteException e){
			}
		}

		// A failed open leaves db null, which is the only signal that the file is missing or
		// unreadable.
		return db != null;
	}
      
	 public void copydatabase()
	  {
		    try
		    {
		      InputStream myInput = myContext.getClassLoader().getResourceAsStream(DB_NAME);
		      String outFileName = DB_PATH + DB_NAME;
		      OutputStream myOutput = new FileOutputStream(outFileName);
		      byte[] buffer = new byte[2048];
		      for (; ; )
		      {
		        // Copies in 2048-byte chunks until read reports no more bytes (-1, or 0).
		        int length = myInput.read(buffer);
		        if (length <= 0)
		          break;
		        myOutput.write(buffer, 0, length);
		      }
		      myOutput.flush();
		      myOutput.close();
		      myInput.close();
		    }
		    catch (IOException e)
		    {
		      Log.e("DataBase", e.getMessage());
		    }
	  }


	/**
	 * Empty because the tables come with the copied file rather than being built here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) { }
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	
	public Cursor find(String tableName,String[] columns,Integer id){
		
		Cursor c = null;
	
		try {
			if (id != null)
			{
			// The id is concatenated into the clause, e.g. 7 gives "_id=7"; a null id returns
			// every row.
			c =  this.db.query(tableName, columns, "_id=" + id.toString(), null, null, null, null);
			}
			else
			{
			c = this.db.query(tableName, columns, null, null, null, null, null);
			}
			return c ;
		}
		catch(Exception e)
		{Log.v("Database", e.toString());}
		
		return null;
	}

	public Cursor find(String tableName,String[] col){

		try {
			return  this.db.query(tableName, col, null, null, null, null, null);
		}
		catch(Exception e)
		{
			Log.v("xxxxxx", e.toString());
		}

		return null;
	}
	
	public Cursor find(String tableName,String[] columns,String codelike){
		try {
			if (codelike != null)
			{
			// Exact match of col1 against the bound value; a null value returns the whole table.
			return   this.db.query(tableName, columns, "col1 = ?", new String[] { codelike }, null, null, null);
			}
			else
			{
			return this.db.query(tableName, columns, null, null, null, null, null);
			}
		}
		catch(Exception e)
		{Log.v("xxxxxx", e.toString());}
		
		return null;
	}

	public Cursor find(String tableName,String[] columns,String columns2,String namelike){
		try {
			
			// namelike is wrapped in percent signs, so "ab" matches any Name containing "ab".
			return  this.db.query(tableName, columns, "Name like ?", new String[] { "%" + namelike + "%" }, null, null, null);
		}
		catch(Exception e)
		{Log.v("xxxxxx", e.toString());}
		
		return null;
	}
	//根据编码取得信息
	public Cursor findByCode(String tableName,String[] columns,String _id,Object code){
		try {
			// The column name is passed in and concatenated; only the value is bound, as code's
			// string form.
			return   this.db.query(tableName, columns,_id+"=?", new String[] { code.toString() }, null, null, null);
		}
		catch(Exception e)
		{Log.v("xxxxxx", e.toString());}
		
		return null;
	}
	
    //插入或更新
	public boolean InsertOrUpdate(String tableName,Integer _id,Map<String,String> mstr,int num){
		ContentValues values = new ContentValues();	
		// Writes col1 through col<num> from the map, e.g. num 3 gives col1..col3; a key missing
		// from the map stores null.
		for(int i=1;i<=num;i++){
				values.put("col"+i, mstr.get("col"+i));
			}
		
		try {
			if (_id != null)
			{
				// update reports the rows affected and insert the new row id or -1, so both map to
				// true only on success.
				return this.db.update(tableName, values, "_id=" + _id.toString(), null) > 0;
			}
			else
			{
				return this.db.insert(tableName, null, values) > 0;
			}
		}
		catch(Exception e)
		{Log.v("xxxxxx", e.toString());}
		return false;
	}

	//删除
	public boolean delete(String tableName,Integer _id){
		try {
			return this.db.delete(tableName, "_id=" + _id, null) > 0;
		}
		catch(Exception e)
		{Log.v("xxxxxx", e.toString());}
		
		return false;
	}
	
	@Override
	public synchronized void close() {
		super.close();
		// super.close shuts the handle the helper opened; a handle opened directly in
		// checkDataBase is closed here, and the isOpen check skips one super already closed.
		if(db.isOpen()){
		  db.close();
		}
	}

}
