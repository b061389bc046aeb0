/*
 * Binds a list of Food records to list rows, showing each food's code and title in an inflated
 * list_item2 layout. The row whose position equals the static index in FoodCalc_Count1 gets a
 * tinted background. setList must be called before the list view asks for a count or a row,
 * because getCount, getItem and getView all read that list directly. A recycled convertView is
 * reused instead of inflating a new layout.
 */
package com.garberia.healthmanager.foodcalc;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.foodcalc.dao.Food;

import java.util.LinkedList;

public class FoodCalc_ShowAdapter2 extends BaseAdapter  {

private LayoutInflater mInflater;

	public FoodCalc_ShowAdapter2(Context ctx){
		this.mInflater =(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private LinkedList<Food> foods;
	
	private long itemId;
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
	 * redraw.
	 */
	public void setList(LinkedList<Food> foodList){
		this.foods=foodList;
				
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout rlView=null;
		if(convertView==null){
			 rlView= (RelativeLayout) mInflater.inflate(R.layout.list_item2, parent, false);
		}else{
			rlView= (RelativeLayout) convertView;
		}
		
		// Recycled rows may still carry the tint from another position, so the background is
		// cleared first; otherwise a row scrolled away from the selected index would stay
		// highlighted.
		rlView.setBackgroundDrawable(null); 
		
		// highlight the currently selected row
		if(FoodCalc_Count1.index!=-1&&position==FoodCalc_Count1.index){
			// This ARGB value is white with partial alpha, so the layout beneath shows through.
			rlView.setBackgroundColor(0x56ffffff);
			Log.v("xxxxx", "setBackgroundColor(0x56ffffff) position:"+position);  
		}
		
		
		TextView code=(TextView)rlView.findViewById(R.id.item_code);
		TextView title=(TextView)rlView.findViewById(R.id.item_title);
		
		// The position indexes the list directly, so it must stay below getCount.
		Food food=foods.get(position);
		code.setText(food.getCode());
		title.setText(food.getTitle());
		return rlView;
		
	}

	@Override
	public long getItemId(int position) {
		
		return itemId;
	}

	@Override
	public Object getItem(int position) {
		
		return foods.get(position);
	}

	@Override
	public int getCount() {
		
		return foods.size();
	}

}
