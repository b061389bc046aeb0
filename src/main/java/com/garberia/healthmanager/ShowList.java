/*
 * Main menu. It shows a fixed list of ten section titles through ShowAdapter, and a tap opens the
 * list activity for that section, passing the title and, for most sections, a table number as
 * extras.
 */
package com.garberia.healthmanager;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 显示目录的类
 */
public class ShowList extends ListActivity {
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
	}
	
	/* 
	 * 用listview显示信息 
	 */
	private void showList(){
		showAdapter.setId(1);
		showAdapter.setList(title);
		setListAdapter(showAdapter);
	}

	/* 
	 * 文字信息 
	 */
	private void loadData(){
		title = new ArrayList<String>();
		title.add("健康金标准");
		title.add("人体构造及其功能");
		title.add("人生各阶段健康问题");
		title.add("症候解析");
		title.add("常见病诊疗");
		title.add("现场急救");
		title.add("自我保健");
		title.add("医疗服务的获取");
		title.add("健康测试与计算");
		title.add("收藏夹");
	}
	
	/**
	 * 点击控件,方法主体
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = null;
		// Positions route as follows: 3 to TempList3; 2, 4 and 6 to TempList4; 0, 1, 5 and 7 to
		// TempList1; 8 to TempList2; 9 to TempList1. The checks do not overlap, so each position
		// assigns intent at most once.
		if(position == 3){
			intent = new Intent(ShowList.this, TempList3.class);
			intent.putExtra("title", title.get(position));
		}
		if(position == 2||position == 4||position == 6){
			intent = new Intent(ShowList.this, TempList4.class);
			intent.putExtra("title", title.get(position));
			intent.putExtra("id", position+1);
		}
		if(position <= 7&&position != 2&&position != 3&&position != 4&&position != 6){
			intent = new Intent(ShowList.this, TempList1.class);
			intent.putExtra("title", title.get(position));
			// The table number is position+1, so position 0 reads table1 and position 7 reads
			// table8.
			intent.putExtra("id", position+1);
		}
		if(position == 8){
			intent = new Intent(ShowList.this, TempList2.class);
		}
		
		if(position == 9){
			intent = new Intent(ShowList.this,TempList1.class);
			intent.putExtra("title", title.get(position));
			// The favourites entry passes 9 itself, not 10, so TempList1 opens table9 and turns on
			// long-press deletion.
			intent.putExtra("id", position);
		}
		startActivity(intent);
	}
}
