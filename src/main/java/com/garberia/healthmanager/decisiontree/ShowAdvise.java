/*
 * Shows the final advice from DoDecision, with the title from the extras as the window title. The
 * text size is the layout size plus 5. The advice is split on the same double-space separator,
 * with each piece indented by two tabs and ended with a newline. Without extras, a placeholder
 * title and message appear.
 */
package com.garberia.healthmanager.decisiontree;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garberia.healthmanager.R;

public class ShowAdvise extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_showadvise);
		TextView advise = (TextView) this.findViewById(R.id.advise);
		float size = advise.getTextSize();
		//设置字体大小
		advise.setTextSize(size + 5);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			String title = b.getString("title");
			this.setTitle(title);
			String _advise = b.getString("advise");

			String textString = "";
			String[] split = _advise.split("  　　");
			for (String t : split) {

				textString += "\t\t" + t + "\n";
			}
			advise.setText(textString);
		} else {
			this.setTitle("没有内容");
			advise.setText("没有内容！");
		}

	}

}
