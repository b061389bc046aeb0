/*
 * Robolectric tests checking that the app starts on Main, that Main's two buttons open the list
 * and about screens, and that the about page loads a bundled HTML asset.
 */
package com.garberia.healthmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** The launcher from the manifest starts Main; its two buttons open the list and the about page. */
	@Test
	public void launcherStartsMainAndItsButtonsOpenListAndAbout() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
		// Exactly one activity may answer the launcher intent; its class name is then set on the
		// intent so that it can be started directly.
		assertEquals(1, found.size());
		launch.setClassName(app, found.get(0).activityInfo.name);
		Activity main = Screens.start(launch);
		assertTrue(main instanceof Main);

		Button enter = (Button) main.findViewById(R.id.IbtnEnter);
		Button about = (Button) main.findViewById(R.id.IbtnAbout);
		System.out.println("Main shows: " + enter.getText() + " | " + about.getText());
		// Clicking enter must start ShowList; the printouts only log the button texts and the
		// section count and assert nothing.
		enter.performClick();
		Activity list = Screens.next(main);
		assertTrue(list instanceof ShowList);
		about.performClick();
		assertTrue(Screens.next(main) instanceof WebAbout);
		System.out.println(enter.getText() + " opened " + list.getClass().getSimpleName() + " with "
				+ ((ShowList) list).getListAdapter().getCount() + " sections");
	}

	@Test
	public void aboutLoadsTheInfoPageThatTheAssetsHold() throws Exception {
		Activity about = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WebAbout.class));
		WebView web = (WebView) about.findViewById(R.id.wbabout);
		assertEquals("file:///android_asset/info.htm", shadowOf(web).getLastLoadedUrl());
		InputStream page = about.getAssets().open("info.htm");
		assertTrue(new String(page.readAllBytes(), "UTF-8").contains("健康管家"));
	}
}
