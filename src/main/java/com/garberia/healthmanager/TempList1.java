/*
 * Lists the rows of the table named "table" plus the id extra, showing col1 for each row. A tap
 * opens ShowContent with col1 as the title and col2 as the content. When id is 9, a long press
 * asks for confirmation and then deletes that row from table9 and from the in-memory list, which
 * is bound to the adapter again.
 */
package com.garberia.healthmanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garberia.healthmanager.dao.DBHelper;
import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

public class TempList1 extends ListActivity {
	private ArrayList<Entity> lists;
	
	private ShowAdapter2 showAdapter;
	/**
	 * Table number taken from the intent extra; it is 0 when the extra is absent, because getInt
	 * defaults to 0.
	 */
	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.showlist);
		Bundle bundle = getIntent().getExtras();
		
		String title = bundle.getString("title");
		
		this.setTitle(title);
		id = bundle.getInt("id");
		
		lists = new ArrayList<Entity>();
		
		showAdapter = new ShowAdapter2(this);
		
		loadData();
		showList();
		
		// Only the table9 list gets long-press deletion; the listener returns true, so the long
		// press counts as handled.
		if(id == 9){
			getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
					// The list position doubles as the dialog id, which onCreateDialog passes on
					// to delete.
					showDialog(position);
					return true;
				}
			});
		}
	}
	
	/* 
	 * 用listView显示信息 
	 */
	private void showList(){
		showAdapter.setList(lists);
		setListAdapter(showAdapter);
	}

	/*
	 * 从SQL中读取数据
	 */
	private void loadData(){
		DBHelper dbHelper = new DBHelper(this);
		
		String[] keys = {"_id", "col1", "col2"};
		Cursor cursor = dbHelper.find("table"+id, keys);
		
		// An empty cursor is already after the last row once moved to first, so the loop adds
		// nothing and the list stays empty.
		cursor.moveToFirst();

		while(!cursor.isAfterLast()){
			Entity entity = new Entity();
			
			entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			entity.setCol1(cursor.getString(cursor.getColumnIndexOrThrow("col1")));
			entity.setCol2(cursor.getString(cursor.getColumnIndexOrThrow("col2")));
			
			lists.add(entity);
			
			cursor.moveToNext();
		}
		
		cursor.close();
		// The helper is opened for each load and closed once the rows have been copied into Entity
		// objects.
		dbHelper.close();
	}
	
	/*
	 * 选择点击之后，进入显示内容页
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long i) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(TempList1.this, ShowContent.class);
		intent.putExtra("title", lists.get(position).getCol1());
		intent.putExtra("content", lists.get(position).getCol2());
		startActivity(intent);
	}
	
	@Override
	public Dialog onCreateDialog(final int id) {
		super.onCreateDialog(0);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("收藏夹");
		builder.setMessage("是否确认删除？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				delete(id);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return builder.create();
	}
	
	private void delete(int id){
		DBHelper dbHelper = new DBHelper(this);
		
		// Here id is a list position. The table row is removed by the Entity's stored _id, and the
		// list entry is removed only after the database reports success.
		boolean result = dbHelper.delete("table9", lists.get(id).getId());
		if(result){
			lists.remove(id);
			// Binding the adapter again redraws the list without the removed entry.
			showList();
			Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
		}
		else Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
		dbHelper.close();
	}
}
