/*
 * Five-question lifestyle quiz: each answer button records its choice, and once every question has
 * an answer the score is summed and the screen swaps to a result layout with a rating and a back
 * button.
 */
package com.garberia.healthmanager.hq;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.healthmanager.R;

/**
 * 健商测试：五道题，每题四个选项，五题都答完后显示总分与评价
 */
public class Content extends Activity {
	/** 题目 */
	private static final String[] QUESTIONS = {
		"1. 您每天的睡眠时间大约是多少？",
		"2. 您每周运动(快走、跑步、游泳等)几次，每次30分钟以上？",
		"3. 您的饮食习惯是怎样的？",
		"4. 您吸烟、饮酒的情况如何？",
		"5. 您多久做一次健康体检？" };
	/** 每题的四个选项 */
	private static final String[][] ANSWERS = {
		{ "少于5小时", "5～6小时", "7～8小时", "9小时以上" },
		{ "几乎不运动", "1～2次", "3～4次", "5次以上" },
		{ "常吃油炸、腌制食品", "口味偏重，蔬菜较少", "荤素搭配，偶尔偏食", "清淡均衡，定时定量" },
		{ "吸烟且经常饮酒", "吸烟或经常饮酒", "偶尔少量饮酒", "不吸烟也不饮酒" },
		{ "从来不做", "三年以上一次", "两年一次", "每年一次" } };
	/** 每个选项的得分 */
	private static final int[][] POINTS = {
		{ 1, 2, 4, 3 },
		{ 1, 2, 4, 3 },
		{ 1, 2, 3, 4 },
		{ 1, 2, 3, 4 },
		{ 1, 2, 3, 4 } };
	/**
	 * Indexes line up with QUESTIONS: entry i is the TextView for question i, and BUTTON_IDS[i][j]
	 * is the button for answer j of question i.
	 */
	private static final int[] QUESTION_IDS = { R.id.tvContent1, R.id.tvContent2,
			R.id.tvContent3, R.id.tvContent4, R.id.tvContent5 };
	private static final int[][] BUTTON_IDS = {
		{ R.id.btnContent11, R.id.btnContent12, R.id.btnContent13, R.id.btnContent14 },
		{ R.id.btnContent21, R.id.btnContent22, R.id.btnContent23, R.id.btnContent24 },
		{ R.id.btnContent31, R.id.btnContent32, R.id.btnContent33, R.id.btnContent34 },
		{ R.id.btnContent41, R.id.btnContent42, R.id.btnContent43, R.id.btnContent44 },
		{ R.id.btnContent51, R.id.btnContent52, R.id.btnContent53, R.id.btnContent54 } };

	/**
	 * Filled in onCreate so that pick can recolour a question's four buttons.
	 */
	private Button[][] buttons = new Button[5][4];
	/** 每题所选的选项，-1表示未答 */
	private int[] picked = { -1, -1, -1, -1, -1 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hq_content);
		setTitle("健商测试");
		for (int i = 0; i < 5; i++) {
			((TextView) findViewById(QUESTION_IDS[i])).setText(QUESTIONS[i]);
			for (int j = 0; j < 4; j++) {
				// Final copies of the loop indexes, which each listener captures.
				final int question = i, answer = j;
				buttons[i][j] = (Button) findViewById(BUTTON_IDS[i][j]);
				buttons[i][j].setText(ANSWERS[i][j]);
				buttons[i][j].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pick(question, answer);
					}
				});
			}
		}
	}

	/** 选中一个选项，并与本题的其他选项区分开 */
	private void pick(int question, int answer) {
		// A second click on the same question overwrites the earlier choice.
		picked[question] = answer;
		for (int j = 0; j < 4; j++) {
			buttons[question][j].setTextColor(j == answer ? Color.RED : Color.BLACK);
		}
		int total = 0;
		for (int i = 0; i < 5; i++) {
			// Returns at the first unanswered question, so nothing is shown until all five are
			// set, and each call sums the answers from scratch.
			if (picked[i] == -1) return;
			// Scores come from POINTS, not from the option index: in the first two questions the
			// third option scores 4 and the fourth scores 3, so picking indexes 2, 2, 3, 3, 3
			// gives 4+4+4+4+4 = 20, the maximum.
			total += POINTS[i][picked[i]];
		}
		showResult(total);
	}

	private void showResult(int total) {
		// Replaces the whole layout, so the question buttons are gone and no further picks can
		// happen.
		setContentView(R.layout.hq_result);
		((TextView) findViewById(R.id.tvResult1)).setText("您的健商得分：" + total + "分(满分20分)");
		((TextView) findViewById(R.id.tvResult3)).setText(getRating(total));
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 总分5～20分：5～9较低，10～14一般，15～17良好，18～20优秀 */
	public String getRating(int total) {
		// Thresholds are checked from the top: a total of 14 fails the 18 and 15 tests and lands
		// in the 10 band, and picking the first option everywhere gives 5, the lowest possible
		// total.
		if (total >= 18) return "健商优秀：您的生活方式非常健康，请继续保持。";
		if (total >= 15) return "健商良好：您比较注重健康，个别习惯还可以改进。";
		if (total >= 10) return "健商一般：您的生活方式存在一些健康隐患，建议调整作息、饮食和运动。";
		return "健商较低：您的生活方式对健康不利，请尽快改变不良习惯，并定期体检。";
	}
}
