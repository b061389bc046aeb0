package com.garberia.healthmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

//********************症候解析扩展列表：组为症状(col1)，子项为col2～col4*********************//
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Entity> list;

	public MyExpandableListAdapter(Context c, ArrayList<Entity> list) {
		this.list = list;
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getChildrenCount(int groupPosition) {
		return 3;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		RelativeLayout view;
		if (convertView == null) {
			view = (RelativeLayout) mInflater.inflate(R.layout.list_item4, parent, false);
		} else {
			view = (RelativeLayout) convertView;
		}
		TextView tv = (TextView) view.findViewById(R.id.item_code);
		tv.setText((String) getChild(groupPosition, childPosition));
		return view;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Entity e = list.get(groupPosition);
		if (childPosition == 0) return e.getCol2();
		if (childPosition == 1) return e.getCol3();
		return e.getCol4();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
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
			view = (LinearLayout) mInflater.inflate(R.layout.list, parent, false);
		} else {
			view = (LinearLayout) convertView;
		}
		TextView tv = (TextView) view.findViewById(R.id.text);
		tv.setText(list.get(groupPosition).getCol1());
		return view;
	}
}
