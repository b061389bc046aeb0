/*
 * Feeds a two-level expandable list. Group rows come from the list passed in. Child rows are read
 * from the database table "table" + tag, taking the rows whose pid column equals the group
 * position plus one. Neither the child count nor the child views are cached, so each call to
 * getChildrenCount or getChildView opens a new DBHelper and queries again. Tapping a child's text
 * opens ShowContent with that row's col1 as the title and col2 as the content.
 */
package com.garberia.healthmanager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.dao.DBHelper;
import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

//********************扩展列表二级目录数据绘制*********************//
public class MyExpandableListAdapter2 extends BaseExpandableListAdapter {
	/**
	 * Suffix of the table name that loadData queries; for example, tag 3 reads table3.
	 */
	private int tag;//table标示
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<Entity> list;
	public MyExpandableListAdapter2(Context c, ArrayList<Entity> list, int tag) {
		
		this.tag = tag;
		this.list = list;
		mContext = c;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// //设置子组件个数
	public int getChildrenCount(int groupPosition) {
		// Each call re-queries the database for this group.
		return loadData(groupPosition).size();
	}

	// 建立子组件显示效果
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// This group's own rows, loaded here, so neither the row nor its listener reads another
		// group's rows.
		final ArrayList<Entity> children = loadData(groupPosition);
		RelativeLayout view;
		// A recycled view is reused as it is; a new one is inflated without attaching to parent,
		// because the list attaches the returned view itself.
		if (convertView == null) {
			view = (RelativeLayout) mInflater.inflate(R.layout.list_item4,
					parent, false);
		} else {
			view = (RelativeLayout) convertView;
		}
		
		TextView tv=(TextView)view.findViewById(R.id.item_code);
		tv.setText(children.get(childPosition).getCol1());
		
		// A new listener is set on every bind and replaces the one a recycled view had, so a tap
		// always opens the entry now shown.
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ShowContent.class);
				intent.putExtra("title", children.get(childPosition).getCol1());
				intent.putExtra("content", children.get(childPosition).getCol2());
				mContext.startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getCol2();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition).getCol1();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout view;
		if (convertView == null) {
			view = (LinearLayout) mInflater.inflate(R.layout.list, parent,
					false);
		} else {
			view = (LinearLayout) convertView;
		}
		TextView tv = (TextView) view.findViewById(R.id.text);
		tv.setText(list.get(groupPosition).getCol1());
		return view;
	}

	/**
	 * Group positions start at zero but pid values start at one, so group 0 loads rows with pid 1.
	 * When no row matches, the loop ends at once and an empty list is returned.
	 */
	private ArrayList<Entity> loadData(int pid) {

		ArrayList<Entity> list2 = new ArrayList<Entity>();
		DBHelper db = new DBHelper(mContext);
		String[] strArray = { "_id", "col1", "col2" };
		Cursor cursor = db.findByCode("table" + tag,
				strArray, "pid", pid+1);
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			Entity entity = new Entity();
			entity.setId(cursor.getInt(cursor
					.getColumnIndexOrThrow("_id")));
			entity.setCol1(cursor.getString(cursor
					.getColumnIndexOrThrow("col1")));
			entity.setCol2(cursor.getString(cursor
					.getColumnIndexOrThrow("col2")));
			list2.add(entity);
		}
		// Each Entity already holds its own values, so the cursor and helper can be closed before
		// the list is returned.
		cursor.close();
		db.close();
		return list2;
	}
}
