/*
 * Adapts a list of Sport records for a list view, showing each record's code and title in a
 * recycled row layout. It highlights the row whose position equals the static index held by
 * SportsCalc_Count1_2. setList must be called before the view asks for its count, because getCount
 * reads the list directly.
 */
package com.garberia.healthmanager.sportscalc;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.sportscalc.dao.Sport;

import java.util.LinkedList;

public class SportsCalc_ShowAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private LinkedList<Sport> linkedList;
	
	public SportsCalc_ShowAdapter(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(LinkedList<Sport> linkedList) {
		this.linkedList = linkedList;
	}

	@Override
	public int getCount() {
		return linkedList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the Sport at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RelativeLayout rl = null;

		if (convertView == null) {
			rl = (RelativeLayout) mInflater.inflate(
					R.layout.list_item2, parent, false);
		} else {
			rl = (RelativeLayout) convertView;
		}
		// Recycled rows may still carry the highlight from another position, so the background is
		// cleared before the highlight is reapplied.
		rl.setBackgroundDrawable(null);
		
		// 高亮当前选中项
		if(SportsCalc_Count1_2.index != -1 && position==SportsCalc_Count1_2.index){
			 rl.setBackgroundColor(0x56ffffff);
			 Log.v("xxxxx", "setBackgroundColor(0x56ffffff) position:"+position);
		}
		
		
		TextView code = (TextView) rl.findViewById(R.id.item_code);
		TextView title = (TextView) rl.findViewById(R.id.item_title);
		Sport sport = linkedList.get(position);
		
		title.setText(sport.getTitle());
		code.setText(sport.getCode());
		
		return rl;

	}

}
