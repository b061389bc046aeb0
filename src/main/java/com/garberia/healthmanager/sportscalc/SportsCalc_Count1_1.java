/*
 * Shows the top-level sport categories read from SportDao as a list. Tapping a category opens the
 * child-sport screen for that category. When that screen returns a bundle, it is forwarded
 * unchanged to this screen's caller and this screen closes. The picked sport therefore reaches
 * SportsCalc_Count1 in a single step.
 */
package com.garberia.healthmanager.sportscalc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.sportscalc.dao.SportDao;

import java.util.ArrayList;
import java.util.Map;

public class SportsCalc_Count1_1 extends ListActivity {

	private ArrayList slist;
	private SportDao sportDao;

	private static final int GET_CODE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sportscalc_count1_1);
		this.setTitle("选择运动类型");
		sportDao = new SportDao(this);

		this.ShowLists();

	}

	// 显示数据
	public void ShowLists() {
		// Each row is a map read by the "code" and "title" keys.
		slist = sportDao.findParentTitle();
		SimpleAdapter adapter = new SimpleAdapter(this, slist,
				R.layout.sportscalc_list_item2,
				new String[] { "code", "title" }, new int[] {
						R.id.item_code2, R.id.item_title2 });
		this.setListAdapter(adapter);

	}

	// 跳入下级选项
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(SportsCalc_Count1_1.this,
				SportsCalc_Count1_2.class);
		Bundle bundle = new Bundle();
		// SimpleAdapter reports a row's position as its id, so the first row maps to code "1", the
		// second to "2", and so on.
		String code = Long.toString(id + 1);
		String title = (String) ((Map) slist.get(position)).get("title");

		bundle.putString("code", code);
		bundle.putString("title", title);
		intent.putExtras(bundle);

		startActivityForResult(intent, GET_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Backing out of the child screen gives null data, so this list stays open for another
		// choice.
		if (data != null) {

			Bundle bundle = data.getExtras();
			if (bundle != null) {
				Intent i = new Intent();
				i.putExtras(bundle);
				// The whole bundle is passed on as is, so code, title and coefficient keep the
				// keys the caller reads.
				this.setResult(RESULT_OK, i);
				this.finish();
			}
		}

	}

}
