/*
 * Expandable list in which each group is one Entity row and its three children show that row's
 * col2, col3 and col4; the same list goes to the base class, and the inflater builds the child
 * rows.
 */
package com.garberia.healthmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

//********************症候解析扩展列表：组为症状(col1)，子项为同一行的col2～col4*********************//
public class MyExpandableListAdapter extends MyExpandableListAdapter2 {
	private LayoutInflater mInflater;
	private ArrayList<Entity> list;

	public MyExpandableListAdapter(Context c, ArrayList<Entity> list) {
		super(c, list, 4);
		this.list = list;
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at three because getChild maps child positions 0, 1 and 2 to col2, col3 and col4,
		// whatever the group.
		return 3;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		RelativeLayout view;
		// A recycled row is reused and only its text is replaced, so the root of list_item4 must
		// be a RelativeLayout for either cast to hold.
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
		// Any position other than 0 or 1 falls through to col4.
		return e.getCol4();
	}
}
