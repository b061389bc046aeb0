/*
 * Launch screen with two buttons, one opening the section list and one opening the about page;
 * each click starts a new activity on top of this one, and this one stays in the back stack.
 */
package com.garberia.healthmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 启动页：进入目录或查看关于
 */
public class Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		findViewById(R.id.IbtnEnter).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Main.this, ShowList.class));
			}
		});
		findViewById(R.id.IbtnAbout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Main.this, WebAbout.class));
			}
		});
	}
}
