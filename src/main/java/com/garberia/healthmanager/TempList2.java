/*
 * Submenu of seven health tools: the titles are shown through ShowAdapter, and each tap starts the
 * activity for that tool according to its position.
 */
package com.garberia.healthmanager;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garberia.healthmanager.bodyindex.BodyIndex;
import com.garberia.healthmanager.decisiontree.DecisionTree_ShowList;
import com.garberia.healthmanager.diseasewarning.DiseaseWarning_ShowList;
import com.garberia.healthmanager.hq.Content;
import com.garberia.healthmanager.selfdiagnosis.SelfDiagnosis_ShowList;

import java.util.ArrayList;

public class TempList2 extends ListActivity {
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
		// The title is fixed text, because ShowList starts this activity without any extras.
		setTitle("健康测试与计算");
	}
	
	/* 
	 * 用listView显示信息 
	 */
	private void showList(){
		showAdapter.setId(2);
		showAdapter.setList(title);
		setListAdapter(showAdapter);
	}
	
	/* 
	 * 文字信息 
	 */
	private void loadData(){
		title = new ArrayList<String>();
		title.add("健商测试");
		title.add("身体综合指数");
		title.add("大病预警");
		title.add("健康决策树");
		title.add("常见病自我诊断");
		title.add("食物计算器");
		title.add("运动计算器");
	}
	
	/**
	 * 键盘导航与触摸
	 */
	@Override
	protected void onListItemClick(ListView listview, View view, int position, long id) {
		super.onListItemClick(listview, view, position, id);
		Intent intent = null;
		// Positions 0 to 4 start their activities with no extras.
		if(position == 0){
			intent = new Intent(TempList2.this, Content.class);
		}
		if(position == 1){
			intent = new Intent(TempList2.this, BodyIndex.class);
		}
		if(position == 2){
			intent = new Intent(TempList2.this, DiseaseWarning_ShowList.class);
		}
		if(position == 3){
			intent = new Intent(TempList2.this, DecisionTree_ShowList.class);
		}
		if(position == 4){
			intent = new Intent(TempList2.this, SelfDiagnosis_ShowList.class);
		}
		if(position == 5){
			// The two calculator menus also receive the title and id position+1, which is 6 for
			// food and 7 for sports.
			intent = new Intent(TempList2.this, TempList2_foodcalc.class);
			intent.putExtra("title", title.get(position));
			intent.putExtra("id", position+1);
		}
		if(position == 6){
			intent = new Intent(TempList2.this, TempList2_sportscalc.class);
			intent.putExtra("title", title.get(position));
			intent.putExtra("id", position+1);
		}
		startActivity(intent);
	}
}
