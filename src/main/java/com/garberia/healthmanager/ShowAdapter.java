/*
 * Shows a list of strings with one row per entry. setList must be called before the list is
 * displayed, because getCount reads the list directly. setId chooses how rows look: ids 1 and 2
 * give a picture row, with a drawable picked by position, and any other id, including the default
 * 0, gives a text-only row.
 */
package com.garberia.healthmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ShowAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
    private ArrayList<String> list;
    private int id;
	
	public ShowAdapter(Context c) {
		mContext = c;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(ArrayList<String> list){
		this.list=list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view;
		if (convertView == null) {
			// The layout is chosen only when a view is inflated, and a recycled view keeps its
			// first layout, so setId should be called before rows are built.
			if(id==1||id==2){
				view = (RelativeLayout) mInflater.inflate(R.layout.list_item3,parent, false);
			}else{
				view = (RelativeLayout) mInflater.inflate(R.layout.list_item, parent, false);
			}
		} else {
			view = (RelativeLayout) convertView;
		}
		if(id==1){
			ArrayList<Integer> listPic=new ArrayList<Integer>();
			// Position 0 maps to pic0, and the ten entries cover positions 0 to 9.
			for (int i = 0; i <= 9; i++) {
				int picId = mContext.getResources().getIdentifier("pic" + i, "drawable", "com.garberia.healthmanager");
				listPic.add(picId);
	        }
			TextView image=(TextView)view.findViewById(R.id.tv);
			image.setBackgroundResource(listPic.get(position));
		}
		if(id==2){
			ArrayList<Integer> listPic=new ArrayList<Integer>();
			// Numbering starts at 1, so position 0 maps to calc1, and the seven entries cover
			// positions 0 to 6.
			for (int i = 1; i <= 7; i++) {
				int picId = mContext.getResources().getIdentifier("calc" + i, "drawable", "com.garberia.healthmanager");
				listPic.add(picId);
	        }
			TextView image=(TextView)view.findViewById(R.id.tv);
			image.setBackgroundResource(listPic.get(position));
		}
        
		TextView tv=(TextView)view.findViewById(R.id.item_code);
		tv.setText(list.get(position));
		
		return view;
	}
	
	
	public void setId(int id){
		this.id=id;
	}

}
