/*
 * Builds the same one-open-group expandable list as TempList3, but picks the table from the
 * intent's "id" extra, keeps each row's _id in its Entity, and passes that id on to
 * MyExpandableListAdapter2.
 */
package com.garberia.healthmanager;

import android.app.ExpandableListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.healthmanager.dao.DBHelper;
import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

public class TempList4 extends ExpandableListActivity {

	private ArrayList<Entity> lists;
	private int groupId = -1; 
	private MyExpandableListAdapter2 adapter;
	
	private DBHelper dbHelper;
	private String keys[] = { "_id", "pid", "col1", "col2" };
	/**
	 * Table suffix read from the intent; also handed to the adapter.
	 */
	private int id;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.templist3);

		Bundle bundle = getIntent().getExtras();

		// Bundle.getInt returns 0 when the key is absent, which would select table0.
		id = bundle.getInt("id");
		String title = bundle.getString("title");
		setTitle(title);
		
		lists = new ArrayList<Entity>();
		dbHelper = new DBHelper(this);
		// For example, id 7 queries table7 keyed on pid 0.
		Cursor cursor = dbHelper.findByCode("table"+id, keys, "pid", 0);
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			Entity e = new Entity();
			// Unlike TempList3, only the row _id, col1 and col2 are read.
			e.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			e.setCol1(cursor.getString(cursor.getColumnIndexOrThrow("col1")));
			e.setCol2(cursor.getString(cursor.getColumnIndexOrThrow("col2")));
			lists.add(e);
			cursor.moveToNext();
		}
		cursor.close();
		dbHelper.close();
		adapter = new MyExpandableListAdapter2(
				this,
				lists,
				id);
		setListAdapter(adapter);

	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Collapse the prior group first so only the newly expanded one stays open; -1 means
		// nothing was open yet.
		if (groupPosition != groupId && groupId != -1) { // groupPosition是当前想要打开的组号,groupId是已经打开的组号
			super.getExpandableListView().collapseGroup(groupId);// 收缩groupId的组
		}
		super.onGroupExpand(groupPosition);
		groupId = groupPosition;
		Log.v("xxxxxx", "aaaaa");
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Log.v("xxxxxx", "bbbbb");
		// Returns the base class result, so the click is handled just as by default.
		return super.onChildClick(parent, v, groupPosition, childPosition, id);
	}

}
