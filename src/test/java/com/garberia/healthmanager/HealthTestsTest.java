/*
 * Robolectric tests for the health-test screens reached from rows 0, 2, 3 and 4 of TempList2: the
 * five-question score quiz in Content, the self-diagnosis walk, the disease-risk questionnaire
 * with its ShowInfo result, and the decision tree. Each test opens a menu row through Screens.open
 * and then follows the started intents with Screens.next, so each screen is built from the intent
 * the app really sent. The private helpers share no state. press, answer, choose and topic drive
 * the widgets, and text and shown read back what is displayed.
 */
package com.garberia.healthmanager;

import static com.garberia.healthmanager.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.garberia.healthmanager.decisiontree.DecisionTree_ShowList;
import com.garberia.healthmanager.decisiontree.ShowAdvise;
import com.garberia.healthmanager.diseasewarning.DiseaseWarning_ShowList;
import com.garberia.healthmanager.diseasewarning.ShowInfo;
import com.garberia.healthmanager.hq.Content;
import com.garberia.healthmanager.selfdiagnosis.SelfDiagnosis_ShowList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthTestsTest {

	/**
	 * Casts the view to TextView, so the id must name a TextView or the cast throws.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Both texts of the switcher: Robolectric's ViewAnimator keeps its own displayed child. */
	private static String shown(Activity a) {
		TextSwitcher s = (TextSwitcher) a.findViewById(R.id.switcher);
		// Both children are joined with "|" and the tests use contains, so a check passes
		// whichever child holds the current question.
		return ((TextView) s.getChildAt(0)).getText() + "|" + ((TextView) s.getChildAt(1)).getText();
	}

	private static void press(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idling the main looper runs the work that the click posted before any assertion reads
		// the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Row 0 of TempList2 must start Content. answers[q] is the zero-based option for question q,
	 * so at most five answers fit the five rows of ids.
	 */
	private static Content hq(int... answers) {
		Content c = (Content) Screens.open(TempList2.class, 0);
		int[][] ids = { { R.id.btnContent11, R.id.btnContent12, R.id.btnContent13, R.id.btnContent14 },
				{ R.id.btnContent21, R.id.btnContent22, R.id.btnContent23, R.id.btnContent24 },
				{ R.id.btnContent31, R.id.btnContent32, R.id.btnContent33, R.id.btnContent34 },
				{ R.id.btnContent41, R.id.btnContent42, R.id.btnContent43, R.id.btnContent44 },
				{ R.id.btnContent51, R.id.btnContent52, R.id.btnContent53, R.id.btnContent54 } };
		for (int q = 0; q < answers.length; q++) press(c, ids[q][answers[q]]);
		return c;
	}

	/** Five answers give the total and its rating; other answers give others; back closes the test. */
	@Test
	public void hqTestShowsTotalAndRating() {
		// With only one answer given, the chosen button turns red and an unchosen one in the same
		// row stays black.
		Content c = hq(1);
		assertEquals(Color.RED, ((TextView) c.findViewById(R.id.btnContent12)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) c.findViewById(R.id.btnContent11)).getCurrentTextColor());
		// All first options total 5, which falls in the lowest band. The answers 2,2,3,3,3 reach
		// the full 20, which falls in the top band.
		c = hq(0, 0, 0, 0, 0);
		assertEquals("您的健商得分：5分(满分20分)", text(c, R.id.tvResult1));
		assertTrue(text(c, R.id.tvResult3).startsWith("健商较低"));
		c = hq(2, 2, 3, 3, 3);
		assertEquals("您的健商得分：20分(满分20分)", text(c, R.id.tvResult1));
		assertTrue(text(c, R.id.tvResult3).startsWith("健商优秀"));
		press(c, R.id.btnBack);
		assertTrue(c.isFinishing());
	}

	@Test
	public void hqRatingBandEdges() {
		// Built with no intent, because only the pure getRating is called.
		Content c = Robolectric.buildActivity(Content.class).setup().get();
		String[] expected = { "健商较低", "健商一般", "健商一般", "健商良好", "健商良好", "健商优秀" };
		int[] totals = { 9, 10, 14, 15, 17, 18 };
		// The totals sit on the band edges: 9 is the last low total, 10 to 14 are average, 15 to
		// 17 are good and 18 is excellent. The total is used as the failure message.
		for (int i = 0; i < totals.length; i++) assertTrue(totals[i] + "", c.getRating(totals[i]).startsWith(expected[i]));
	}

	/** A complaint's walk reaches its advice by yes and by no. */
	@Test
	public void selfDiagnosisWalksToAdviceByYesAndNo() {
		// Row 4 opens the self-diagnosis list, which this data fills with two complaints.
		SelfDiagnosis_ShowList list = (SelfDiagnosis_ShowList) Screens.open(TempList2.class, 4);
		assertEquals(2, list.getListAdapter().getCount());
		click(list.getListView(), 0);
		Activity walk = Screens.next(list);
		assertEquals("咽喉痛", walk.getTitle().toString());
		assertTrue(shown(walk).contains("是否伴有发热"));
		// Two yes answers reach the advice, which shows in a view of this same activity rather
		// than on a new screen.
		press(walk, R.id.btnYes);
		assertTrue(shown(walk).contains("扁桃体"));
		press(walk, R.id.btnYes);
		assertTrue(text(walk, R.id.advise).startsWith("可能是化脓性扁桃体炎"));

		// The list stays alive, so a second row click starts another walk. For that complaint a
		// single no reaches its advice.
		click(list.getListView(), 1);
		walk = Screens.next(list);
		press(walk, R.id.btnNo);
		assertTrue(text(walk, R.id.advise).startsWith("可能是饮食不当"));
	}

	/** Opens a disease from the list and answers its questions with the given options, in order. */
	private static Activity answer(int disease, int... options) {
		DiseaseWarning_ShowList list = (DiseaseWarning_ShowList) Screens.open(TempList2.class, 2);
		click(list.getListView(), disease);
		return choose(Screens.next(list), options);
	}

	/** Answers the questions from the one shown on, with the given options, in order. */
	private static Activity choose(Activity select, int... options) {
		// Option k is child 2k+1 of the button layout: option 0 is child 1 and option 2 is child
		// 5.
		LinearLayout buttons = (LinearLayout) select.findViewById(R.id.btnLayout);
		for (int option : options) {
			// Once the last question is answered the activity finishes, so any further options are
			// ignored.
			if (select.isFinishing()) break;
			buttons.getChildAt(2 * option + 1).performClick();
		}
		return select;
	}

	private static ShowInfo info(Activity select) {
		// ShowInfo is only started after the questionnaire has finished, so this checks that the
		// questionnaire finished first.
		assertTrue(select.isFinishing());
		return (ShowInfo) Screens.next(select);
	}

	/** Answers sum to the current and lowest risk; the prescription adds the disease's own text. */
	@Test
	public void diseaseWarningRiskAndPrescription() {
		Activity select = answer(0);
		// With no answers given, Up on the first question only shows a toast. Next followed by Up
		// comes back to it.
		press(select, R.id.btnUp);
		assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());
		press(select, R.id.btnNext);
		press(select, R.id.btnUp);
		assertEquals("您的父母或兄弟姐妹中有人患糖尿病吗？", text(select, R.id.txtDes));
		select.finish();

		// Three first options for disease 0 pass "total" 2.9 and "min" 1.22 as double extras to
		// ShowInfo.
		ShowInfo info = info(answer(0, 0, 0, 0));
		assertEquals(2.9, info.getIntent().getDoubleExtra("total", 0), 1e-6);
		assertEquals(1.22, info.getIntent().getDoubleExtra("min", 0), 1e-6);
		press(info, R.id.btnPrescription);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		String text = ((TextView) dialog.findViewById(R.id.TextView01)).getText().toString();
		// Both values are printed with two decimals, so 2.9 appears as 2.90. The value 2.9 falls
		// in the same moderate band that riskTipsBands checks at 1.5.
		assertTrue(text, text.startsWith("根据测算,您患  糖尿病 的风险为 2.90, 高于平均水平（中度）。通过优化生活方式您可以将患病风险降低到  1.22 。"));
		assertTrue(text.endsWith(RuntimeEnvironment.getApplication().getString(R.string.pre_1)));
	}

	/** For 196 and 202 the second answer to question 0 swaps later questions and counts as neutral. */
	@Test
	public void diseasesWithSwappedQuestions() {
		// For disease 1, option 0 on question 0 leaves the hepatitis question next, while option 1
		// replaces it.
		Activity select = answer(1, 0);
		assertEquals("您是否患有乙型肝炎？", text(select, R.id.txtDes));
		select.finish();
		select = answer(1, 1);
		assertEquals("乙型肝炎  ", text(select, R.id.txtDes));
		select.finish();
		// These five answers give a total of 1.28 and a lowest risk of 0.7452, checked to within
		// 1e-4.
		ShowInfo info = info(answer(1, 1, 0, 1, 1, 0));
		assertEquals(1.28, info.getIntent().getDoubleExtra("total", 0), 1e-4);
		assertEquals(0.7452, info.getIntent().getDoubleExtra("min", 0), 1e-4);

		// For disease 2, option 1 on question 0 brings up the smoking item instead.
		select = answer(2, 1);
		assertEquals("吸烟", text(select, R.id.txtDes));
		select.finish();
		info = info(answer(2, 1, 2, 0, 1));
		assertEquals(3.2, info.getIntent().getDoubleExtra("total", 0), 1e-4);
		assertEquals(0.68288, info.getIntent().getDoubleExtra("min", 0), 1e-4);
	}

	/** Going back keeps an answer given; a changed answer to question 0 brings back the other questions. */
	@Test
	public void diseaseWarningGoingBack() {
		// Going back and changing question 0 to option 0 restores the hepatitis question that
		// option 1 had replaced.
		Activity select = answer(1, 1);
		press(select, R.id.btnUp);
		choose(select, 0);
		assertEquals("您是否患有乙型肝炎？", text(select, R.id.txtDes));
		select.finish();

		select = answer(2, 0, 1);
		press(select, R.id.btnUp);
		// Up then Next returns to the third question and keeps the answers already given. The two
		// answers that follow finish the questionnaire with a total of 2.2.
		press(select, R.id.btnNext);
		assertEquals(2.2, info(choose(select, 0, 1)).getIntent().getDoubleExtra("total", 0), 1e-6);
	}

	/** After an update from the first database version, the list reads the fresh copy, not the old file. */
	@Test
	public void diseaseWarningAfterDatabaseUpdate() {
		DiseaseWarning_ShowList list = (DiseaseWarning_ShowList) Screens.open(TempList2.class, 2);
		// The first row title is read from the database as installed.
		String first = ((TextView) Screens.row(list.getListView(), 0)).getText().toString();
		list.finish();
		// The app's database file is opened directly. The title of pid 0 is overwritten with a
		// marker and the version is set back to 1, which makes it look like an old copy.
		SQLiteDatabase old = SQLiteDatabase.openDatabase(list.getDatabasePath("android_diseasewarning.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		old.execSQL("UPDATE Android_DiseaseWarning SET title = ? WHERE pid = 0", new Object[] { "旧" });
		old.setVersion(1);
		old.close();
		list = (DiseaseWarning_ShowList) Screens.open(TempList2.class, 2);
		// The reopened list must show the original title, not the marker.
		assertEquals(first, ((TextView) Screens.row(list.getListView(), 0)).getText().toString());
	}

	@Test
	public void riskTipsBands() {
		// pid 1 is given only so that the activity can start, because getTips depends only on its
		// argument.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowInfo.class).putExtra("pid", 1);
		ShowInfo info = Robolectric.buildActivity(ShowInfo.class, intent).setup().get();
		// One value per band, from lowest to highest. 0.19 and 0.2 fall into different bands, so
		// 0.2 belongs to the second one.
		Object[][] cases = { { 0.19, "低于平均水平（非常显著）。" }, { 0.2, "低于平均水平（显著）。" }, { 0.4, "低于平均水平（中度）。" },
				{ 0.7, "低于平均水平（轻度）。" }, { 0.9, "处于平均水平。" }, { 1.5, "高于平均水平（中度）。" },
				{ 3.0, "高于平均水平（显著）。" }, { 7.0, "高于平均水平（非常显著）。" } };
		for (Object[] c : cases) assertEquals(c[1], info.getTips((Double) c[0]));
	}

	private static Activity topic(int group, int child) {
		DecisionTree_ShowList list = (DecisionTree_ShowList) Screens.open(TempList2.class, 3);
		ExpandableListView view = list.getExpandableListView();
		assertEquals(2, view.getExpandableListAdapter().getGroupCount());
		view.expandGroup(group);
		// The flat position assumes the earlier groups are collapsed. Each call opens a fresh
		// list, so group 1, child 0 sits at position 2, after both group rows.
		int position = group + 1 + child;
		View row = Screens.row(view, position);
		view.performItemClick(row, position, view.getItemIdAtPosition(position));
		return Screens.next(list);
	}

	/** A topic opens with its description; yes and no walk the nodes to a leaf's advice. */
	@Test
	public void decisionTreeWalksToAdviceByYesAndNo() {
		Activity walk = topic(0, 0);
		assertEquals("我需要减肥吗", walk.getTitle().toString());
		assertTrue(text(walk, R.id.txtDes).startsWith("\t体重过重"));
		assertTrue(shown(walk).contains("您的体重指数(BMI)是否大于或等于24？"));
		press(walk, R.id.btnYes);
		assertTrue(shown(walk).contains("您的腰围是否超标"));
		// The second yes reaches a leaf. Unlike self-diagnosis, the leaf starts a separate
		// ShowAdvise screen.
		press(walk, R.id.btnYes);
		Activity advice = Screens.next(walk);
		assertTrue(advice instanceof ShowAdvise);
		assertEquals("\t\t您需要减肥。\n\t\t建议减少总热量摄入，每周运动五次以上，每周减重不超过1千克。\n", text(advice, R.id.advise));

		walk = topic(1, 0);
		// For the first topic of group 1, a single no reaches the leaf.
		press(walk, R.id.btnNo);
		assertTrue(text(Screens.next(walk), R.id.advise).contains("可以在家多喝水"));
	}
}
