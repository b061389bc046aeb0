/*
 * Lists top-level conditions from the Class table and starts DoDiagnosis with the clicked row's
 * title, start node and description.
 */
package com.garberia.healthmanager.selfdiagnosis;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.decisiontree.SetData;

/**
 * 常见病自我诊断入口：列出各种病症，选中后进入是/否问答
 */
public class SelfDiagnosis_ShowList extends ListActivity {
	private DBHelper dbHelper;
	private Cursor cursor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.sd_main);
		setTitle("常见病自我诊断");
		dbHelper = new DBHelper(this);
		cursor = dbHelper.find(DBHelper.TABLE_NAME + "Class", new String[] {
				SetData.ID, SetData.TITLE, SetData.STARTID, SetData.DESCRIPT }, SetData.PID, 0);
		// The activity then manages the cursor's lifecycle, and the cursor stays the adapter's
		// data, so clicks read from it.
		startManagingCursor(cursor);
		setListAdapter(new SimpleCursorAdapter(this,
				android.R.layout.simple_list_item_1, cursor,
				new String[] { SetData.TITLE }, new int[] { android.R.id.text1 }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Moves the shared cursor to the clicked row before reading its columns;
		// getColumnIndexOrThrow throws if a column is missing from the projection.
		cursor.moveToPosition(position);
		Intent intent = new Intent(this, DoDiagnosis.class);
		// The extra keys match the ones DoDiagnosis reads: title, startId and des.
		intent.putExtra("title", cursor.getString(cursor.getColumnIndexOrThrow(SetData.TITLE)));
		intent.putExtra("startId", cursor.getInt(cursor.getColumnIndexOrThrow(SetData.STARTID)));
		intent.putExtra("des", cursor.getString(cursor.getColumnIndexOrThrow(SetData.DESCRIPT)));
		startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
		dbHelper.close();
	}
}
