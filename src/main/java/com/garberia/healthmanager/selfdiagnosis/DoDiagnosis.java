/*
 * Walks a yes/no tree stored in the YesNo table: each row gives a prompt and the ids of the next
 * rows for yes and for no, and the buttons feed those ids back into init until a row with a zero
 * id shows its title as advice.
 */
package com.garberia.healthmanager.selfdiagnosis;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.decisiontree.SetData;

/**
 * 自我诊断的是/否问答：从病症的起始节点走到叶节点(是或否的编号为0)，叶节点的标题即为建议
 */
public class DoDiagnosis extends Activity {
	private DBHelper dbHelper;
	private TextSwitcher tSwitcher;
	/**
	 * Ids of the next nodes, taken from the row last loaded; init sets them before either button
	 * can be used.
	 */
	private int yesCode, noCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sd_dialog);
		Bundle b = getIntent().getExtras();
		setTitle(b.getString("title"));
		((TextView) findViewById(R.id.txtDes)).setText(b.getString("des"));
		tSwitcher = (TextSwitcher) findViewById(R.id.switcher);
		dbHelper = new DBHelper(this);
		findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				init(yesCode);
			}
		});
		findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				init(noCode);
			}
		});
		// startId comes from the intent that the list screen sends.
		init(b.getInt("startId"));
	}

	private void init(int id) {
		Cursor c = dbHelper.find(DBHelper.TABLE_NAME + "YesNo", new String[] {
				SetData.TITLE, SetData.YESCODE, SetData.NOCODE }, SetData.ID, id);
		// Assumes the id has a row, because the cursor is read without checking what moveToFirst
		// returns.
		c.moveToFirst();
		String title = c.getString(0);
		yesCode = c.getInt(1);
		noCode = c.getInt(2);
		c.close();
		// A zero in either branch marks a leaf, and the layout swap removes the yes and no
		// buttons.
		if (yesCode == 0 || noCode == 0) {
			setContentView(R.layout.sd_showadvise);
			((TextView) findViewById(R.id.advise)).setText(title);
		} else {
			tSwitcher.setText(title);
		}
	}

	@Override
	public void finish() {
		// Closes the helper before the activity finishes.
		dbHelper.close();
		super.finish();
	}
}
