/*
 * Sports calculator menu: shows three fixed titles in a ShowAdapter list, and each tap opens one
 * of three calculator activities according to its position.
 */
package com.garberia.healthmanager;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garberia.healthmanager.sportscalc.SportsCalc_Count1;
import com.garberia.healthmanager.sportscalc.SportsCalc_Count2;
import com.garberia.healthmanager.sportscalc.SportsCalc_Count3;

import java.util.ArrayList;

public class TempList2_sportscalc extends ListActivity {
	private ArrayList<String> title;
	
	private ShowAdapter showAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.showlist);
		
		showAdapter = new ShowAdapter(this);
		loadData();
		showList();
		// The title is fixed text; the title and id extras that TempList2 sends are not read here.
		setTitle("运动计算器");
	}
	
	/* 
	 * 用listview显示信息 
	 */
	private void showList(){
		showAdapter.setList(title);
		setListAdapter(showAdapter);
	}
	
	/* 
	 * 文字信息 
	 */
	private void loadData(){
		title = new ArrayList<String>();
		title.add("运动耗能计算");
		title.add("达标运动量计算");
		title.add("运动减肥计算");
	}
	
	@Override
	protected void onListItemClick(ListView listview, View view, int position, long id) {
		super.onListItemClick(listview, view, position, id);
			
		// Positions map one to one onto SportsCalc_Count1 through SportsCalc_Count3 and pass no
		// extras; any other position starts nothing.
		if(position == 0){
			Intent intent = new Intent(this, SportsCalc_Count1.class);
			startActivity(intent);
		}
		if(position == 1){
			Intent intent = new Intent(this, SportsCalc_Count2.class);
			startActivity(intent);
		}
		if(position == 2){
			Intent intent = new Intent(this, SportsCalc_Count3.class);
			startActivity(intent);
		}
	}
}
