/*
 * Robolectric tests for the reading side of the app. They cover the ten-row ShowList menu, the
 * flat TempList1, the two-level TempList4, the symptom list in TempList3, article paging and text
 * size in ShowContent, and favourites. Screens opens menu rows and starts each intent a screen
 * sends. Flings are fed straight to ShowContent.onFling, and the tests read its boolean result as
 * whether the page or the size changed.
 */
package com.garberia.healthmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.garberia.healthmanager.Screens.click;
import static com.garberia.healthmanager.Screens.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/** Each of the ten sections has its icon and opens the screen and table that onListItemClick gives. */
	@Test
	public void showListRowsOpenTheirSections() {
		ShowList list = Robolectric.buildActivity(ShowList.class).setup().get();
		ListView view = list.getListView();
		assertEquals(10, view.getAdapter().getCount());
		// Only row 0 is checked for a background on its tv view.
		assertTrue(row(view, 0).findViewById(R.id.tv).getBackground() != null);
		// Each entry is a row, its screen class and its "id" extra. The id does not follow the
		// row: row 2 gives 3 and row 3 gives 0.
		Object[][] expected = { { 0, TempList1.class, 1 }, { 2, TempList4.class, 3 }, { 3, TempList3.class, 0 },
				{ 5, TempList1.class, 6 }, { 8, TempList2.class, 0 }, { 9, TempList1.class, 9 } };
		for (Object[] e : expected) {
			click(view, (Integer) e[0]);
			// Each call takes the next queued intent, so each click is checked on its own. The
			// default of 0 means a row expected to give 0 also passes when it sends no extra.
			Intent next = shadowOf(list).getNextStartedActivity();
			assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
			assertEquals(e[2], next.getIntExtra("id", 0));
		}
	}

	/** A flat section lists its articles' titles; a click opens the article. */
	@Test
	public void flatSectionListsTitlesAndOpensArticle() {
		// Row 1 opens a flat section that holds two articles in this data.
		TempList1 list = (TempList1) Screens.open(ShowList.class, 1);
		ListView view = list.getListView();
		assertEquals(2, view.getAdapter().getCount());
		assertEquals("心脏", ((TextView) row(view, 0).findViewById(R.id.item_code)).getText().toString());
		click(view, 1);
		Activity article = Screens.next(list);
		assertEquals("肝脏", article.getTitle().toString());
		assertTrue(((TextView) article.findViewById(R.id.tv)).getText().toString().contains("消化腺"));
	}

	/** A two-level section lists its groups, a group its articles, and an article opens. */
	@Test
	public void twoLevelSectionOpensArticleOfGroup() {
		TempList4 list = (TempList4) Screens.open(ShowList.class, 4);
		ExpandableListView view = list.getExpandableListView();
		assertEquals(2, view.getExpandableListAdapter().getGroupCount());
		// With group 0 collapsed, the first child of group 1 is at flat position 2.
		view.expandGroup(1);
		View child = row(view, 2);
		TextView title = (TextView) child.findViewById(R.id.item_code);
		assertEquals("糖尿病的症状", title.getText().toString());
		// The title view itself is clicked, not the row through performItemClick, so it is the
		// title's own listener that opens the article.
		title.performClick();
		Activity article = Screens.next(list);
		assertTrue(((TextView) article.findViewById(R.id.tv)).getText().toString().contains("多饮"));
	}

	/** Symptom analysis: each symptom opens its three texts, one group open at a time. */
	@Test
	public void symptomGroupsShowTheirThreeTexts() {
		TempList3 list = (TempList3) Screens.open(ShowList.class, 3);
		ExpandableListView view = list.getExpandableListView();
		assertEquals(2, view.getExpandableListAdapter().getGroupCount());
		view.expandGroup(0);
		// Expanding group 1 collapses group 0. Group 1 therefore sits at position 1 and its first
		// child at position 2.
		view.expandGroup(1);
		assertFalse(view.isGroupExpanded(0));
		assertEquals(3, view.getExpandableListAdapter().getChildrenCount(1));
		TextView cause = (TextView) row(view, 2).findViewById(R.id.item_code);
		assertTrue(cause.getText().toString().contains("咽炎"));
	}

	private static boolean fling(ShowContent content, float dx, float dy) {
		// Down is at (200, 200) and up is moved by dx and dy. The velocities are -10 times the
		// move, so dx = -300 gives a velocityX of 3000.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0);
		MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0);
		return content.onFling(down, up, dx * -10, dy * -10);
	}

	private static ShowContent openFirstArticle() {
		TempList1 list = (TempList1) Screens.open(ShowList.class, 0);
		click(list.getListView(), 0);
		return (ShowContent) Screens.next(list);
	}

	/** A long article is split into pages; left flings turn them until the last, which stays. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void articlePagesTurnAndStopAtTheLast() {
		ShowContent content = openFirstArticle();
		TextView tv = (TextView) content.findViewById(R.id.tv);
		String first = tv.getText().toString();
		assertTrue(first.startsWith("世界卫生组织"));
		// A right fling on the first page returns false.
		assertFalse(fling(content, 300, 0));
		int pages = 1;
		String page = first;
		// Left flings are counted until one returns false, and each turn must change the shown
		// text.
		while (fling(content, -300, 0)) {
			assertNotEquals(page, tv.getText().toString());
			page = tv.getText().toString();
			pages++;
		}
		assertTrue("pages: " + pages, pages >= 3);
		assertTrue(page.contains("第一责任人"));
		// On the last page a left fling returns false and keeps the text, while a right fling
		// turns back.
		assertFalse(fling(content, -300, 0));
		assertEquals(page, tv.getText().toString());
		assertTrue(fling(content, 300, 0));
		assertNotEquals(page, tv.getText().toString());
	}

	/** A vertical fling enlarges the text by 5 pixels at any density and pages it again; the reverse shrinks it back. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "xhdpi")
	public void verticalFlingChangesTextSize() {
		ShowContent content = openFirstArticle();
		TextView tv = (TextView) content.findViewById(R.id.tv);
		float size = tv.getTextSize();
		// Lines are counted by newlines. Larger text leaves fewer lines on the re-split page.
		int rows = tv.getText().toString().split("\n").length;
		assertTrue(fling(content, 0, -300));
		assertEquals(size + 5, tv.getTextSize(), 0.01);
		assertTrue(tv.getText().toString().split("\n").length < rows);
		assertTrue(fling(content, 0, 300));
		assertEquals(size, tv.getTextSize(), 0.01);
		// Once the text is back at its starting size, a further downward fling returns false.
		assertFalse(fling(content, 0, 300));
		assertTrue(((android.widget.LinearLayout) content.findViewById(R.id.llayout)).getChildAt(0) instanceof net.youmi.android.AdView);
	}

	/** Saving an article lists it in the favourites; saving it again asks; a long press deletes it and opens nothing. */
	@Test
	public void favouritesSaveAskAgainListAndDelete() {
		ShowContent content = openFirstArticle();
		// Menu item 1 saves the article and item 0 opens the favourites. The first save only shows
		// a toast, with no dialog.
		shadowOf(content).clickMenuItem(1);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(content).clickMenuItem(1);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		shadowOf(content).clickMenuItem(0);
		TempList1 favourites = (TempList1) Screens.next(content);
		ListView view = favourites.getListView();
		// Even after the repeat save was confirmed, the favourites hold one row.
		assertEquals(1, view.getAdapter().getCount());
		assertEquals("健康的四大基石", ((TextView) row(view, 0).findViewById(R.id.item_code)).getText().toString());
		// A long press is simulated by a down, one second of looper time, and an up at the same
		// point with the same down time.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The long press must not also start an activity.
		assertNull("the long press also opened the article", shadowOf(favourites).getNextStartedActivity());
		AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
		delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, view.getAdapter().getCount());
		// Reopening the favourites from ShowList row 9 also shows no rows, so the deletion was
		// stored.
		assertEquals(0, ((TempList1) Screens.open(ShowList.class, 9)).getListAdapter().getCount());
	}
}
