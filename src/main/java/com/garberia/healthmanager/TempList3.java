/*
 * Reads table4 rows into Entity objects and shows them through MyExpandableListAdapter, titled
 * from the intent's "title" extra; onGroupExpand uses groupId to collapse the previously opened
 * group whenever another opens.
 */
package com.garberia.healthmanager;

import android.app.ExpandableListActivity;
import android.database.Cursor;
import android.os.Bundle;

import com.garberia.healthmanager.dao.DBHelper;
import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

public class TempList3 extends ExpandableListActivity {

	private ArrayList<Entity> lists;
	/**
	 * Last expanded group position; -1 means none yet, so the first expansion collapses nothing.
	 */
	private int groupId = -1; 
	private MyExpandableListAdapter adapter;
	
	private DBHelper dbHelper;
	private String keys[] = { "_id", "pid", "col1", "col2", "col3", "col4" };
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.templist3);

		Bundle bundle = getIntent().getExtras();

		String title = bundle.getString("title");
		setTitle(title);
		
		lists = new ArrayList<Entity>();
		dbHelper = new DBHelper(this);
		Cursor cursor = dbHelper.findByCode("table4", keys, "pid", 0);
		// On an empty result the loop never runs and the list stays empty.
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			Entity e = new Entity();
			e.setCol1(cursor.getString(cursor.getColumnIndexOrThrow("col1")));
			e.setCol2(cursor.getString(cursor.getColumnIndexOrThrow("col2")));
			e.setCol3(cursor.getString(cursor.getColumnIndexOrThrow("col3")));
			e.setCol4(cursor.getString(cursor.getColumnIndexOrThrow("col4")));
			lists.add(e);
			cursor.moveToNext();
		}
		cursor.close();
		dbHelper.close();
		adapter = new MyExpandableListAdapter(
				this,
				lists);
		setListAdapter(adapter);

	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// For example, with group 2 open, expanding group 5 collapses 2, then groupId becomes 5.
		if (groupPosition != groupId && groupId != -1) { // groupPosition是当前想要打开的组号,groupId是已经打开的组号
			super.getExpandableListView().collapseGroup(groupId);// 收缩groupId的组
		}
		super.onGroupExpand(groupPosition);
		groupId = groupPosition;
	}

	/**
	 * groupId is not reset here, so it still names the collapsed group.
	 */
	@Override
	public void onGroupCollapse(int groupPosition) {
	}

}
