/*
 * Applies the dao helper's scheme to the decision tree file, but opens it with getReadableDatabase
 * after a copy and keys rows by SetData.ID. Queries return a Cursor or null, and writers return a
 * boolean. Every exception is swallowed without logging, so a null cursor or false is the only
 * sign of failure. The list and step activities read through the key-and-value find and the
 * Integer find.
 */
package com.garberia.healthmanager.decisiontree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Same copy-on-first-use scheme as the dao helper, but for the decision tree file.
 */
public class DBHelper  extends SQLiteOpenHelper{
	private static String DB_PATH = Environment.getDataDirectory().getAbsolutePath()+ "/data/com.garberia.healthmanager/databases/";
	private static String DB_NAME  = "android_decisiontree.db";
	private SQLiteDatabase  db;
	private Context myContext;
	public DBHelper(Context context) 
	{	super(context,DB_NAME,null,1);
		this.myContext = context;
		// As in the dao helper, this static path is overwritten with the Context's database folder
		// before createDataBase uses it.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		createDataBase();
	}
	
	public void createDataBase()
	{

		boolean dbExist = checkDataBase();

		if(!dbExist){
			copydatabase();
			// After a copy the handle comes from the helper; without a copy it is the read-write
			// one opened in checkDataBase.
			db=this.getReadableDatabase();

		}
	}


	private boolean checkDataBase(){

		
		File dir=new File(DB_PATH);
		if(!dir.exists()){
			// With no folder, db stays null, so the file is copied into the newly made folder.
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
		        // Same 2048-byte copy loop as the dao helper, ending when read returns 0 or -1.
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


	@Override
	public void onCreate(SQLiteDatabase db) { }
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	
	public Cursor find(String tableName,String[] columns,Integer id){
		
		Cursor c = null;
		try {
			if (id != null)
			{
			// e.g. id 5 yields "_id=5"; DoDecision uses this to load one step row.
			c =  this.db.query(tableName, columns, SetData.ID + "="+id.toString(), null, null, null, null);
			}
			else
			{
			c = this.db.query(tableName, columns, null, null, null, null, null);
			}
		}
		catch(Exception e){}
		return c ;
	}

	public Cursor find(String tableName,String[] col){
		Cursor c = null;
		try {
			
			c =  this.db.query(tableName, col, null, null, null, null, null);
			
		}
		catch(Exception e)
		{}
		
		return c;
	}
	
	public Cursor find(String tableName,String[] columns,String code){
		Cursor  m = null;
		try {
			if (code != null)
			{
			// code is bound as-is under LIKE, so the caller supplies any % wildcards; without them
			// the match is a whole-value comparison.
			m =  this.db.query(tableName, columns, "code like ?", new String[] { code }, null, null, null);
			}
			else
			{
			m = this.db.query(tableName, columns, null, null, null, null, null);
			}
		}
		catch(Exception e)
		{}
		
		return m;
	}

	public Cursor find(String tableName,String[] columns,String key,Object code){
		Cursor m = null;
		try {
			
			// The column name is concatenated and the value bound as text; the list activity
			// passes pid with "0" for top rows and a group's _id for its children.
			m =  this.db.query(tableName, columns, key+"=?", new String[] { code.toString() }, null, null, null);
		}
		catch(Exception e)
		{}
		
		return m;
	}
	
	
    
	public boolean InsertOrUpdate(String tableName,Integer id,String title,String content,String code){
		ContentValues values = new ContentValues();	
		// Only these three columns are written; other columns keep their values on update and take
		// their defaults on insert.
		values.put("content", content);
		values.put("code", code);
		values.put("title", title);
		try {
			if (id != null)
			{
				return this.db.update(tableName, values, SetData.ID + "=" + id.toString(), null) > 0;
			}
			else
			{
				return this.db.insert(tableName, null, values) > 0;
			}
		}
		catch(Exception e)
		{}
		return false;
	}

	
	public boolean delete(String tableName,Integer id){

		try {
			// The id is concatenated, so a null id gives the clause "_id=null", which matches no
			// row.
			return this.db.delete(tableName, SetData.ID + "=" + id, null) > 0;
		}
		catch(Exception e)
		{}
		
		return false;
	}
	
	@Override
	public synchronized void close() {
		super.close();
		// Same closing order as the dao helper: the helper's handle first, then the directly
		// opened one if it is still open.
		if(db.isOpen()){
		  db.close();
		}
	}

}
