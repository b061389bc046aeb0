/*
 * Feeds a list widget with Food rows, inflating list_item2 for each and filling two text views
 * with the food's title and weight. setList supplies the backing list that getCount and getView
 * read.
 */
package com.garberia.healthmanager.foodcalc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.foodcalc.dao.Food;

import java.util.LinkedList;

public class FoodCalc_ShowAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private LinkedList<Food> linkedList;

	public FoodCalc_ShowAdapter(Context c) {
		super();
		mInflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Keeps the caller's list reference; it must be set before the list view asks for getCount, or
	 * that call fails on a null list.
	 */
	public void setList(LinkedList<Food> linkedList) {
		this.linkedList = linkedList;
	}

	public int getCount() {
		return linkedList.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Recycles convertView when given; the title goes into the view with id item_code and the
	 * weight into item_title.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout l;
		if (convertView == null) {
			l = (RelativeLayout) mInflater.inflate(R.layout.list_item2, parent,
					false);
		} else {
			l = (RelativeLayout) convertView;
		}
		TextView title = (TextView) l.findViewById(R.id.item_code);
		TextView weight = (TextView) l.findViewById(R.id.item_title);
		Food food = linkedList.get(position);
		weight.setText(String.valueOf(food.getWeight()));
		title.setText(food.getTitle());
		return l;
	}
}
