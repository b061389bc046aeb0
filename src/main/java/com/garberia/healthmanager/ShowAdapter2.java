/*
 * Flat list adapter that shows col1 of each Entity in one list_item row; the caller supplies the
 * rows through setList after construction.
 */
package com.garberia.healthmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.dao.Entity;

import java.util.ArrayList;

/**
 * 文章列表的适配器，每行显示一篇文章的标题(col1)
 */
public class ShowAdapter2 extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Entity> list;

	public ShowAdapter2(Context c) {
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The list is held, not copied, and is read on every getCount and getView call; getCount
	 * dereferences it, so setList must run before the list is shown.
	 */
	public void setList(ArrayList<Entity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view;
		if (convertView == null) {
			view = (RelativeLayout) mInflater.inflate(R.layout.list_item, parent, false);
		} else {
			view = (RelativeLayout) convertView;
		}
		TextView tv = (TextView) view.findViewById(R.id.item_code);
		tv.setText(list.get(position).getCol1());
		return view;
	}
}
