/*
 * Food calculator menu: shows three fixed titles in a ShowAdapter list, and each tap opens one of
 * three calculator activities according to its position.
 */
package com.garberia.healthmanager;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garberia.healthmanager.foodcalc.FoodCalc_Count1;
import com.garberia.healthmanager.foodcalc.FoodCalc_Count2;
import com.garberia.healthmanager.foodcalc.FoodCalc_Count3;

import java.util.ArrayList;

public class TempList2_foodcalc extends ListActivity {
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
		setTitle("食物计算器");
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
		title.add("食物营养成分计算器");
		title.add("推荐饮食量计算器");
		title.add("食物减肥计算器");
	}
	
	/**
	 * 键盘导航与触摸
	 * 键盘导航--使用上下键来选择选项
	 * Enter键或中间键来决定选中了某一项
	 */
	@Override
	protected void onListItemClick(ListView listview, View view, int position, long id) {
		super.onListItemClick(listview, view, position, id);
		// Positions map one to one onto FoodCalc_Count1 through FoodCalc_Count3 and pass no
		// extras; any other position starts nothing.
		if(position == 0){
			Intent intent = new Intent(TempList2_foodcalc.this, FoodCalc_Count1.class);
			startActivity(intent);
		}
		if(position == 1){
			Intent intent = new Intent(TempList2_foodcalc.this, FoodCalc_Count2.class);
			startActivity(intent);
		}
		if(position == 2){
			Intent intent = new Intent(TempList2_foodcalc.this, FoodCalc_Count3.class);
			startActivity(intent);
		}
	}
}
