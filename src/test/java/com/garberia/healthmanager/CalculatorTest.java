/*
 * Robolectric tests that drive the calculator screens through their views: they type into fields,
 * click buttons and list rows, run the main looper, and then check result text, toasts, focus and
 * which activity was started. Results are compared against fixed strings, so the worked numbers in
 * those strings tie each test to the screens' formulas and rounding.
 */
package com.garberia.healthmanager;

import static com.garberia.healthmanager.Screens.click;
import static com.garberia.healthmanager.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.garberia.healthmanager.bodyindex.BodyIndex;
import com.garberia.healthmanager.foodcalc.FoodCalc_Count1;
import com.garberia.healthmanager.foodcalc.FoodCalc_Count1_resoult;
import com.garberia.healthmanager.foodcalc.FoodCalc_Count3;
import com.garberia.healthmanager.sportscalc.SportsCalc_Count1;
import com.garberia.healthmanager.sportscalc.SportsCalc_Count2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	/**
	 * Writes the field's text directly; nothing is computed until a button is pressed.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void press(Activity a, int id) {
		a.findViewById(id).performClick();
		// Runs the work queued on the main looper so that toasts, layout changes and posted tasks
		// from the click are finished before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The seven rows have their icons and open their screens; the food and sports menus open theirs. */
	@Test
	public void testsMenuOpensEachScreen() {
		TempList2 menu = Robolectric.buildActivity(TempList2.class).setup().get();
		ListView list = menu.getListView();
		// Seven rows; the screens array gives the class that row i must start, in order.
		assertEquals(7, list.getAdapter().getCount());
		// Only the last row is checked for a background on its tv view.
		assertNotNull(row(list, 6).findViewById(R.id.tv).getBackground());
		String[] screens = { "hq.Content", "bodyindex.BodyIndex", "diseasewarning.DiseaseWarning_ShowList",
				"decisiontree.DecisionTree_ShowList", "selfdiagnosis.SelfDiagnosis_ShowList", "TempList2_foodcalc",
				"TempList2_sportscalc" };
		for (int i = 0; i < 7; i++) {
			// getNextStartedActivity consumes each click's intent, so the next pass of the loop
			// sees only the next click.
			click(list, i);
			assertEquals("com.garberia.healthmanager." + screens[i],
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		// Rows 5 and 6 are clicked again to open the real sub-menus and check one entry in each.
		click(list, 5);
		Activity food = Screens.next(menu);
		click(((TempList2_foodcalc) food).getListView(), 2);
		assertTrue(Screens.next(food) instanceof FoodCalc_Count3);
		click(list, 6);
		Activity sports = Screens.next(menu);
		click(((TempList2_sportscalc) sports).getListView(), 1);
		assertTrue(Screens.next(sports) instanceof SportsCalc_Count2);
	}

	private static BodyIndex body(String... values) {
		// Gets the screen for row 1 as a BodyIndex and fills the fields from edit1 onward with as
		// many values as are given, so an empty string leaves that field blank.
		BodyIndex b = (BodyIndex) Screens.open(TempList2.class, 1);
		int[] ids = { R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4, R.id.edit5, R.id.edit6 };
		for (int i = 0; i < values.length; i++) type(b, ids[i], values[i]);
		return b;
	}

	/** BMI with its normal range, body fat, waist-to-hip ratio, and standard measurements for women. */
	@Test
	public void bodyIndexGivesItsFourResults() {
		BodyIndex b = body("70", "175", "38", "90", "85", "95");
		((RadioButton) b.findViewById(R.id.rb1)).setChecked(true);
		// btn4 stays disabled while rb1 is checked and becomes enabled once rb2 is checked, as the
		// later assertion shows.
		assertFalse(b.findViewById(R.id.btn4).isEnabled());
		press(b, R.id.btn1);
		// 22.86 is 70 / 1.75² = 22.857, and 56.66 is 18.5 × 1.75² = 56.656, the lower end of the
		// normal weight range.
		assertTrue(text(b, R.id.resoult), text(b, R.id.resoult).startsWith("您的体重指数(BMI):22.86\n您的正常体重范围为:56.66"));
		press(b, R.id.btn2);
		assertTrue(text(b, R.id.resoult).contains("您的体脂率为"));
		press(b, R.id.btn3);
		// 0.89 is edit5 / edit6 = 85 / 95 = 0.8947, shown to two places.
		assertTrue(text(b, R.id.resoult).contains("腰臀围比值为 0.89  ,属正常"));
		((RadioButton) b.findViewById(R.id.rb2)).setChecked(true);
		assertTrue(b.findViewById(R.id.btn4).isEnabled());
		press(b, R.id.btn4);
		// The expected range is 6 cm wide and centred on 93.63 for a height of 175.
		assertTrue(text(b, R.id.resoult).contains("您的标准胸围为90.63～96.63厘米"));
	}

	/** No sex chosen, an empty field and an out-of-range field each get their toast and focus. */
	@Test
	public void bodyIndexTurnsAwayBadFields() {
		// The third value is left empty on purpose, to reach the empty-field check after the sex
		// check.
		BodyIndex b = body("70", "175", "", "90", "85", "95");
		press(b, R.id.btn1);
		// Checks are hit in order: sex first, then empty fields, then ranges, with btn1 pressed
		// again after each one is fixed.
		assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
		((RadioButton) b.findViewById(R.id.rb1)).setChecked(true);
		press(b, R.id.btn1);
		assertEquals("请输入数据", ShadowToast.getTextOfLatestToast());
		// The offending field gets focus: edit3 for the empty value, and later edit1 for a weight
		// of 201.
		assertTrue(b.findViewById(R.id.edit3).isFocused());
		type(b, R.id.edit3, "38");
		type(b, R.id.edit1, "201");
		press(b, R.id.btn1);
		assertEquals("体重必须在0-200公斤范围以内", ShadowToast.getTextOfLatestToast());
		assertTrue(b.findViewById(R.id.edit1).isFocused());
		type(b, R.id.edit1, "70");
		// Setting edit5 to 38, the same as edit3, breaks the rule that edit5 must be larger, which
		// btn2 checks.
		type(b, R.id.edit5, "38");
		press(b, R.id.btn2);
		assertEquals("腹围必须大于颈围", ShadowToast.getTextOfLatestToast());
	}

	/** The BMI bands include both edges, 18.5 and 23.9, in the normal range. */
	@Test
	public void bmiBandEdges() {
		// A height of 100 cm makes the BMI equal the weight, so 24 is 0.1 over 23.9 and 18.4 is
		// 0.1 under 18.5, the amounts the messages name.
		String[][] cases = { { "23.9", "正常范围以内" }, { "24", "您需要减肥 0.1公斤" }, { "18.5", "正常范围以内" },
				{ "18.4", "您需要增肥 0.1公斤" } };
		for (String[] c : cases) {
			// Each case builds a fresh screen, so no result text carries over from the previous
			// case.
			BodyIndex b = body(c[0], "100", "38", "90", "85", "95");
			((RadioButton) b.findViewById(R.id.rb1)).setChecked(true);
			press(b, R.id.btn1);
			assertTrue(c[0] + ": " + text(b, R.id.resoult), text(b, R.id.resoult).endsWith(c[1] + "。"));
		}
	}

	/** A body fat between whole-number bounds, 17.34 for men, still falls in a band. */
	@Test
	public void bodyFatBetweenWholeNumbersHasItsBand() {
		BodyIndex b = body("75", "178", "38", "90", "86", "95");
		((RadioButton) b.findViewById(R.id.rb1)).setChecked(true);
		press(b, R.id.btn2);
		// 17.34 % of 75 kg is 13.005, shown as 13.0.
		assertTrue(text(b, R.id.resoult), text(b, R.id.resoult).contains("您的体脂率为 17.34 % ,身上的肥肉有13.0公斤。\n\t\t按照美国运动协会评级，您属于  理想 型。"));
	}

	/** A measurement 3 to 5 cm past the standard range is too slim or too full, not unlabelled. */
	@Test
	public void measurementsJustPastNormalHaveTheirLabel() {
		// A woman of 160 cm whose chest of 92.5 and waist of 51 sit past the standard range in
		// opposite directions, one above and one below.
		BodyIndex b = body("55", "160", "38", "92.5", "51", "90");
		((RadioButton) b.findViewById(R.id.rb2)).setChecked(true);
		press(b, R.id.btn4);
		String result = text(b, R.id.resoult);
		assertTrue(result, result.contains("您的实际胸围为92.5厘米，属于过于丰满。"));
		assertTrue(result, result.contains("您的实际腰围为51.0厘米，属于过于苗条。"));
	}

	private static FoodCalc_Count1 foodSearch(int searchType) {
		// Opens row 0 of the food menu, applies the chosen search type and idles the looper so
		// that the spinner's selection has taken effect.
		FoodCalc_Count1 f = (FoodCalc_Count1) Screens.open(TempList2_foodcalc.class, 0);
		((Spinner) f.findViewById(R.id.search_type)).setSelection(searchType);
		shadowOf(Looper.getMainLooper()).idle();
		return f;
	}

	private static String foodTitle(FoodCalc_Count1 f, int position) {
		// Reads the title TextView from the row at the given position.
		return ((TextView) row(f.getListView(), position).findViewById(R.id.item_title)).getText().toString();
	}

	/** Categories fill the spinner and list their foods; a name search finds its foods. */
	@Test
	public void foodCategoriesAndNameSearch() {
		FoodCalc_Count1 f = foodSearch(0);
		Spinner types = (Spinner) f.findViewById(R.id.Spinner01);
		// Three categories; index 2 holds three foods.
		assertEquals(3, types.getAdapter().getCount());
		types.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, f.getListAdapter().getCount());
		assertEquals("鸡蛋", foodTitle(f, 0));

		f = foodSearch(1);
		type(f, R.id.tempEdit, "苹");
		press(f, R.id.count1_search);
		assertEquals(1, f.getListAdapter().getCount());
		assertEquals("苹果", foodTitle(f, 0));
		// Picking a row and then searching again drops that pick, so counting with a weight still
		// asks for a food.
		click(f.getListView(), 0);
		type(f, R.id.tempEdit, "牛");
		press(f, R.id.count1_search);
		type(f, R.id.count1_weight, "100");
		press(f, R.id.count1_count);
		assertEquals("请选择食物", ShadowToast.getTextOfLatestToast());
	}

	/** A code search takes food codes of four digits at most and turns away category codes. */
	@Test
	public void foodCodeSearchRules() {
		FoodCalc_Count1 f = foodSearch(2);
		// Five digits exceeds the four-digit limit, so the input is turned away before any search.
		type(f, R.id.tempEdit, "01011");
		press(f, R.id.count1_search);
		assertEquals("请输入长度四位以内的数字", ShadowToast.getTextOfLatestToast());
		// A two-digit code finds nothing and empties the list.
		type(f, R.id.tempEdit, "02");
		press(f, R.id.count1_search);
		assertEquals("没有搜索到您要找的食物", ShadowToast.getTextOfLatestToast());
		assertEquals(0, f.getListAdapter().getCount());
		type(f, R.id.tempEdit, "0302");
		press(f, R.id.count1_search);
		assertEquals("牛奶", foodTitle(f, 0));
	}

	private static FoodCalc_Count1_resoult countFood(FoodCalc_Count1 f, int position, String weight) {
		click(f.getListView(), position);
		type(f, R.id.count1_weight, weight);
		press(f, R.id.count1_count);
		return (FoodCalc_Count1_resoult) Screens.next(f);
	}

	/** A picked food and weight give the totals; another food joins the list; a deleted row leaves it. */
	@Test
	public void foodCountAddAndDelete() {
		FoodCalc_Count1 f = foodSearch(0);
		// Before any row is picked, the count button is disabled.
		press(f, R.id.count1_count);
		assertFalse(f.findViewById(R.id.count1_count).isEnabled());
		click(f.getListView(), 0);
		press(f, R.id.count1_count);
		assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());

		FoodCalc_Count1_resoult r = countFood(f, 0, "200");
		// 692 kcal and 155.8 g for 200 g mean 346 kcal and 77.9 g per 100 g of the first food.
		assertEquals("692.0千卡", text(r, R.id.calories));
		assertEquals("155.8克", text(r, R.id.carbohydrate));
		// The add button finishes the result screen so that another food can be chosen, and the
		// earlier food is still listed on the next result screen.
		press(r, R.id.resoult_add);
		assertTrue(r.isFinishing());

		r = countFood(f, 1, "100");
		assertEquals(2, r.getListAdapter().getCount());
		// The second food at 100 g adds 223 kcal to the 692, and deleting row 0, the first food,
		// leaves 223.
		assertEquals("915.0千卡", text(r, R.id.calories));
		assertEquals("21.8克", text(r, R.id.protein));
		click(r.getListView(), 0);
		press(r, R.id.resoult_del);
		assertEquals(1, r.getListAdapter().getCount());
		assertEquals("223.0千卡", text(r, R.id.calories));
		// Nothing is selected after a delete, so a second delete only shows a toast.
		press(r, R.id.resoult_del);
		assertEquals("请选择要删除的食物", ShadowToast.getTextOfLatestToast());
	}

	/** Recommended intake from weight, height and activity level; a missing weight is turned away. */
	@Test
	public void recommendedIntake() {
		Activity c = Screens.open(TempList2_foodcalc.class, 1);
		// Pressed with every field empty, so the weight prompt comes first.
		press(c, R.id.count2_btn1);
		assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
		type(c, R.id.count2_weight, "70");
		type(c, R.id.count2_height, "1.75");
		((RadioButton) c.findViewById(R.id.count2_light)).setChecked(true);
		press(c, R.id.count2_btn1);
		// For 70 kg at the light level, 2100 is 30 kcal per kg and 52.5–105 g is 0.75–1.5 g of
		// protein per kg; the height is entered in metres here.
		assertTrue(text(c, R.id.count2_resoult).startsWith("\n\t\t您推荐总热量(千卡):2100.0\n\t\t蛋白质(克):52.5-105.0"));
	}

	/** Diet weight loss from age, sex, weight, level and the weekly target; a missing age is turned away. */
	@Test
	public void dietWeightLoss() {
		Activity c = Screens.open(TempList2_foodcalc.class, 2);
		press(c, R.id.count3_btn1);
		assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
		type(c, R.id.count3_age, "25");
		type(c, R.id.count3_weight, "70");
		// A target loss of 0.5 kg a week.
		type(c, R.id.count3_planlose, "0.5");
		((RadioButton) c.findViewById(R.id.count3_male)).setChecked(true);
		((RadioButton) c.findViewById(R.id.count3_light)).setChecked(true);
		press(c, R.id.count3_btn1);
		// 642.86 equals 0.5 × 9000 / 7, the daily share of the weekly target at 9000 kcal per kg.
		assertTrue(text(c, R.id.count3_resoult), text(c, R.id.count3_resoult).startsWith("您当日的推荐饮食量：1934.02(千卡)\n比推荐的标准饮食每日减少:642.86"));
	}

	/** Choose a sport through the group and sport lists, as the result intents hand it back. */
	private static void pickSport(SportsCalc_Count1 s, int button, int group, int sport) {
		// Both list screens are started for a result; the test starts each one itself and hands
		// each result intent back by hand, innermost first.
		press(s, button);
		ShadowActivity.IntentForResult toGroups = shadowOf(s).getNextStartedActivityForResult();
		ListActivity groups = (ListActivity) Screens.start(toGroups.intent);
		click(groups.getListView(), group);
		ShadowActivity.IntentForResult toSports = shadowOf(groups).getNextStartedActivityForResult();
		ListActivity sports = (ListActivity) Screens.start(toSports.intent);
		// The confirm button stays disabled until a sport row is clicked.
		assertFalse(sports.findViewById(R.id.c1_btn4).isEnabled());
		click(sports.getListView(), sport);
		press(sports, R.id.c1_btn4);
		shadowOf(groups).receiveResult(toSports.intent, Activity.RESULT_OK, shadowOf(sports).getResultIntent());
		// The group list finishes itself once the sport list's result arrives.
		assertTrue(groups.isFinishing());
		shadowOf(s).receiveResult(toGroups.intent, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
	}

	/** A chosen sport, weight and minutes give the energy used; added sports are each listed, a recount with its new time. */
	@Test
	public void sportsEnergyChooseCountAndAdd() {
		SportsCalc_Count1 s = (SportsCalc_Count1) Screens.open(TempList2_sportscalc.class, 0);
		// The count button starts disabled until a sport is chosen.
		assertFalse(s.findViewById(R.id.c1_btn3).isEnabled());
		pickSport(s, R.id.c1_btn1, 0, 1);
		// Group 0, row 1 is sport 102.
		assertEquals("102", text(s, R.id.c1_code));
		assertEquals("快走", text(s, R.id.c1_title));
		press(s, R.id.c1_btn3);
		assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
		type(s, R.id.c1_weight, "60");
		type(s, R.id.c1_time, "30");
		press(s, R.id.c1_btn3);
		// 104.94 is 60 kg × 30 min × 0.0583.
		assertTrue(text(s, R.id.c1_resoult), text(s, R.id.c1_resoult).contains("运动耗能:104.94千卡(kcal)"));

		// The second button adds a sport, taken from group 2, row 0.
		pickSport(s, R.id.c1_btn2, 2, 0);
		assertEquals("蛙泳", text(s, R.id.c1_title));
		type(s, R.id.c1_weight, "60");
		type(s, R.id.c1_time, "20");
		press(s, R.id.c1_btn3);
		String result = text(s, R.id.c1_resoult);
		assertTrue(result, result.contains("编号:102,名称:快走,时间(分钟):30,运动耗能:104.94千卡"));
		// 199.8 kcal for 20 minutes at 60 kg gives a coefficient of 0.1665.
		assertTrue(result, result.contains("编号:301,名称:蛙泳,时间(分钟):20,运动耗能:199.8千卡"));
		type(s, R.id.c1_time, "40");
		press(s, R.id.c1_btn3);
		result = text(s, R.id.c1_resoult);
		// Counting again with 40 minutes replaces the same sport's line and doubles its energy to
		// 399.6 instead of adding a second line.
		assertTrue(result, result.contains("编号:301,名称:蛙泳,时间(分钟):40,运动耗能:399.6千卡"));
		assertFalse(result, result.contains("时间(分钟):20"));
		type(s, R.id.c1_time, "40.4");
		press(s, R.id.c1_btn3);
		// 40.4 minutes is listed as 40 with the same energy, so only whole minutes count.
		assertTrue(text(s, R.id.c1_resoult).contains("编号:301,名称:蛙泳,时间(分钟):40,运动耗能:399.6千卡"));
	}

	/** A screen recreated after a sport was picked asks for the sport again instead of counting without it. */
	@Test
	public void sportsEnergyAfterRecreate() {
		TempList2_sportscalc menu = Robolectric.buildActivity(TempList2_sportscalc.class).setup().get();
		click(menu.getListView(), 0);
		ActivityController<SportsCalc_Count1> screen = Robolectric
				.buildActivity(SportsCalc_Count1.class, shadowOf(menu).getNextStartedActivity()).setup();
		pickSport(screen.get(), R.id.c1_btn1, 0, 1);
		// Recreation drops the picked sport, so the count asks for one even though weight and time
		// are filled in.
		SportsCalc_Count1 s = screen.recreate().get();
		type(s, R.id.c1_weight, "60");
		type(s, R.id.c1_time, "30");
		press(s, R.id.c1_btn3);
		assertEquals("请选择运动", ShadowToast.getTextOfLatestToast());
	}

	/** Target heart rate from age and resting pulse; a missing age is turned away. */
	@Test
	public void targetHeartRate() {
		Activity c = Screens.open(TempList2_sportscalc.class, 1);
		press(c, R.id.count2_btn1);
		assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
		type(c, R.id.c2_age, "40");
		type(c, R.id.c2_pulses, "70");
		press(c, R.id.count2_btn1);
		// 125–147 matches 70 + 0.5 × (220 − 40 − 70) and 70 + 0.7 × 110.
		assertTrue(text(c, R.id.c2_resoult).startsWith("\t\t您的达标心率范围:125～147次/分钟"));
		type(c, R.id.c2_pulses, "73.6");
		press(c, R.id.count2_btn1);
		// With a pulse of 73.6 the same sums give 126.8 and 148.08, shown rounded as 127 and 148.
		assertTrue(text(c, R.id.c2_resoult).startsWith("\t\t您的达标心率范围:127～148次/分钟"));
	}

	/** Exercise weight loss from weight and the weekly target; a target over 1 kg is turned away. */
	@Test
	public void exerciseWeightLoss() {
		Activity c = Screens.open(TempList2_sportscalc.class, 2);
		type(c, R.id.c3_weight, "60");
		type(c, R.id.c3_planlose, "1.5");
		press(c, R.id.count3_btn1);
		// 1.5 kg a week is over the 1 kg upper limit, so only a toast appears.
		assertEquals("减肥速度以0.5公斤/周比较理想，上限值为1公斤/周", ShadowToast.getTextOfLatestToast());
		type(c, R.id.c3_planlose, "0.5");
		press(c, R.id.count3_btn1);
		// 642.86 kcal a day matches the same 0.5 kg weekly target as in the diet test.
		assertTrue(text(c, R.id.c3_resoult).startsWith("您每日需要额外增加运动量：642.86(千卡)\n相当于：\n漫步 321.75(分钟)"));
	}
}
