/*
 * Lists the sports in one category, found through the code passed in the intent. The user
 * highlights one row, which stores its code, title and coefficient and enables the confirm button.
 * The button returns those three values in a bundle and closes the screen. The static index
 * mirrors the selected position and goes back to -1 whenever the screen finishes.
 */
package com.garberia.healthmanager.sportscalc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.sportscalc.dao.Sport;
import com.garberia.healthmanager.sportscalc.dao.SportDao;

import java.util.LinkedList;

public class SportsCalc_Count1_2 extends ListActivity {
	private LinkedList<Sport> slist;
	private SportDao sportDao;
	/**
	 * -1 means no row has been picked yet.
	 */
	private int position = -1;
	/**
	 * Static, so the value is shared across instances; finish resets it.
	 */
	public static long index = -1;
	private SportsCalc_ShowAdapter showAdapter;
	private Button btn;
	private String code_;
	private String title_;
	private double coefficient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sportscalc_count1_2);
		this.init();
		this.showLists();
	}

	public void init() {
		showAdapter = new SportsCalc_ShowAdapter(this);
		sportDao = new SportDao(this);
		Bundle bundle = this.getIntent().getExtras();
		String code = bundle.getString("code");
		String title = bundle.getString("title");
		this.setTitle(title);
		slist = sportDao.findChild2(code);
		btn = (Button) this.findViewById(R.id.c1_btn4);
		// The listener reads the fields at click time, so it returns the row selected last.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("code", code_);
				bundle.putString("title", title_);
				bundle.putDouble("coefficient", coefficient);
				i.putExtras(bundle);
				SportsCalc_Count1_2.this.setResult(RESULT_OK, i);
				SportsCalc_Count1_2.this.finish();
			}
		});
		// Disabled until a row is tapped, so the bundle never goes out with unset values.
		btn.setEnabled(false);
	}

	public void showLists() {
		showAdapter.setList(slist);
		this.setListAdapter(showAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// getChildCount covers only the rows currently shown, so only their highlight is removed.
		for (int i = 0; i < l.getChildCount(); i++) {
			l.getChildAt(i).setBackgroundDrawable(null);
		}
		this.position = position;
		// 0x56FFFFFF is a partly transparent white, used as the selection highlight.
		v.setBackgroundColor(0x56FFFFFF);
		index = position;
		btn.setEnabled(true);
		Sport sport = slist.get(this.position);
		this.code_ = sport.getCode();
		this.title_ = sport.getTitle();
		this.coefficient = sport.getCoefficient();
	}

	@Override
	public void finish() {
		super.finish();
		// The reset comes after super.finish so the next opening starts with no selection.
		index = -1;
	}

}
