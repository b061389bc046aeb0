/*
 * Lists the titles of the rows that DBHelper returns for table Android_DiseaseWarning, with "pid"
 * and 0 passed as the filter. A tap sends the row's title and _id to DoSelect as "PTitle" and
 * "Id". The cursor drives both the adapter and the click lookup. finish closes the helper.
 */
package com.garberia.healthmanager.diseasewarning;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.diseasewarning.dao.DBHelper;

/**
 * 大病预警入口
 * 
 */
public class DiseaseWarning_ShowList extends ListActivity {
	private DBHelper dbhelper;
	private Cursor tbcursor;
	/**
	 * SimpleCursorAdapter needs an _id column in the cursor, so it is queried along with the
	 * title.
	 */
	private String[] keys = { "_id", "title", "pid", "content" };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTheme(android.R.style.Theme_Light);// 设置主题
		setContentView(R.layout.showlist);// 加载资源布局
		setTitle("大病预警");

		getListView().setBackgroundResource(R.drawable.background);

		dbhelper = new DBHelper(this);
		ShowLists();
	}

	/** 显示列表 */
	public void ShowLists() {
		// 从数据库中获取值
		tbcursor = dbhelper.find("Android_DiseaseWarning", keys, "pid", 0);
		// Lets the activity deactivate and requery the cursor over its lifecycle.
		startManagingCursor(tbcursor);// 托管数据库游标
		SimpleCursorAdapter Adp = null;
		try {// 预先设定ListView的数据来源
			Adp = new SimpleCursorAdapter(this,
					android.R.layout.simple_list_item_1, tbcursor,
					new String[] { "title" },
					new int[] { android.R.id.text1 });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setListAdapter(Adp);// 设置为ListView数据来源
	}

	/** 响应ListView列表项的单击事件 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The adapter reads the cursor directly, so the list position is also the cursor row.
		tbcursor.moveToPosition(position);
		Intent itDoSelect = new Intent(DiseaseWarning_ShowList.this,
				DoSelect.class);
		itDoSelect.putExtra("PTitle", tbcursor.getString(tbcursor
				.getColumnIndexOrThrow("title")));
		itDoSelect.putExtra("Id", tbcursor.getInt(tbcursor
				.getColumnIndexOrThrow("_id")));
		startActivity(itDoSelect);
	}

	@Override
	public void finish() {
		super.finish();

		// Runs after super.finish, so the helper is closed when the activity leaves through
		// finish.
		dbhelper.close();
		dbhelper = null;
	}

}
