/*
 * Estimates a reduced daily energy intake for a weekly weight-loss target from age, sex, weight
 * and activity level. The count button runs getData, which calls check and, only if all five
 * inputs pass, parses them and maps the radio buttons to gender and grade strings for count. count
 * derives a basal rate from age band and gender formulas, multiplies it by an activity factor,
 * subtracts a daily deficit derived from the weekly target, and writes intake, deficit, percentage
 * and equivalent grams into the shared result TextView, rounding through getFloat.
 */
package com.garberia.healthmanager.foodcalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;

import java.math.BigDecimal;

public class FoodCalc_Count3 extends Activity implements View.OnClickListener {
	private EditText weight, age, planlose;
	private RadioGroup sex, level;
	private TextView resoult;
	private Button btn1, btn2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodcalc_count3);
		this.setTitle("饮食减肥计算");
		loadView();
	}

	/**
	 * The result view starts with explanatory text that count replaces; the button tags are what
	 * onClick compares.
	 */
	public void loadView() {
		sex = (RadioGroup) findViewById(R.id.count3_sex);
		level = (RadioGroup) findViewById(R.id.count3_level);
		weight = (EditText) findViewById(R.id.count3_weight);
		age = (EditText) findViewById(R.id.count3_age);
		resoult = (TextView) findViewById(R.id.count3_resoult);
		planlose = (EditText) findViewById(R.id.count3_planlose);
		resoult.setText("饮食减肥是以推荐饮食量为基础适当减少热量摄入，依靠体内脂肪产热补充人体基础代谢及体力活动的正常需要。\n\n体重减少数略等于体内脂肪消耗量。\n减肥速度以0.5千克/周比较理想，上限值为1千克/周。\n");
		btn1 = (Button) findViewById(R.id.count3_btn1);
		btn1.setTag("count");
		btn2 = (Button) findViewById(R.id.count3_btn2);
		btn2.setTag("cancel");
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
	}

	/**
	 * Cancel resets all inputs and both radio groups but keeps the previous result text.
	 */
	public void onClick(View v) {
		Button temp = (Button) v;
		String tag = (String) temp.getTag();
		if (tag.equals("count")) {
			getData();
		}
		if (tag.equals("cancel")) {
			weight.setText("");
			age.setText("");
			planlose.setText("");
			sex.clearCheck();
			level.clearCheck();
		}
	}

	/**
	 * gender falls back to female for any checked sex button other than male; check has already
	 * ensured one is checked.
	 */
	public void getData() {
		String weightText = weight.getText().toString().trim();
		String ageText = age.getText().toString().trim();
		String planText = planlose.getText().toString().trim();
		if (check(weightText, ageText, planText)) {
			float weight_g = Float.valueOf(weightText);
			int age_year = Integer.parseInt(ageText);
			float lose = Float.valueOf(planText);
			String gender;
			if (sex.getCheckedRadioButtonId() == R.id.count3_male) {
				gender = "male";
			} else {
				gender = "female";
			}
			String grade = null;
			if (level.getCheckedRadioButtonId() == R.id.count3_light) {
				grade = "light";
			}
			if (level.getCheckedRadioButtonId() == R.id.count3_middle) {
				grade = "middle";
			}
			if (level.getCheckedRadioButtonId() == R.id.count3_heavy) {
				grade = "heavy";
			}

			count(weight_g, lose, age_year, gender, grade);
		}
	}

	/**
	 * Order is age, sex, weight, level, weekly target; the first failure focuses the field if it
	 * is a text field, toasts and returns false, so reaching the end means i is 5. A target of 0
	 * passes and yields no deficit.
	 */
	public boolean check(String weightText, String ageText, String planText) {
		int i = 0;
		if (ageText.length() > 0) {
			int year = Integer.valueOf(ageText);
			if (year > 0 && year <= 130) {
				i++;
			} else {
				age.requestFocus();
				Toast.makeText(this, "年龄必须在0-130范围以内", Toast.LENGTH_LONG).show();
				return false;
			}
		} else {
			age.requestFocus();
			Toast.makeText(this, "请输入年龄", Toast.LENGTH_LONG).show();
			return false;
		}
		if (sex.getCheckedRadioButtonId() != -1) {
			i++;
		} else {
			Toast.makeText(this, "请选择性别", Toast.LENGTH_LONG).show();
			return false;
		}
		if (weightText.length() > 0) {
			if (!weightText.equals(".")) {
				float w = Float.valueOf(weightText);
				if (w > 0 && w <= 300) {
					i++;
				} else {
					weight.requestFocus();
					Toast.makeText(this, "体重必须在0-300千克范围以内",
							Toast.LENGTH_LONG).show();
					return false;
				}
			} else {
				weight.requestFocus();
				Toast.makeText(this, "请输入正确的体重", Toast.LENGTH_LONG).show();
				return false;
			}
		} else {
			weight.requestFocus();
			Toast.makeText(this, "请输入体重", Toast.LENGTH_LONG).show();
			return false;
		}

		if (level.getCheckedRadioButtonId() != -1) {
			i++;
		} else {
			Toast.makeText(this, "请选择体力活动级别", Toast.LENGTH_LONG).show();
			return false;
		}

		if (planText.length() > 0) {
			if (!planText.equals(".")) {
				float lose = Float.valueOf(planText);
				if (lose >= 0 && lose <= 1) {
					i++;
				} else {
					planlose.requestFocus();
					Toast.makeText(this, "减肥速度以0.5公斤/周比较理想，上限值为1公斤/周",
							Toast.LENGTH_LONG).show();
					return false;
				}
			} else {
				planlose.requestFocus();
				Toast.makeText(this, "请输入正确的一周内减肥目标",
						Toast.LENGTH_LONG).show();
				return false;
			}
		} else {
			planlose.requestFocus();
			Toast.makeText(this, "请输入一周内减肥目标", Toast.LENGTH_LONG).show();
			return false;
		}
		return i == 5;
	}

	/**
	 * BMR comes from linear weight formulas chosen by age band and gender; the bands 0-3, 4-10,
	 * 11-18, 19-30, 31-60 and over 60 cover every non-negative integer age, and from 19 on the
	 * result is scaled by 0.95.
	 */
	public void count(float weight, float lose, int age, String gender,
			String grade) {
		float BMR = 0, PAL = 0;
		// 根据性别和年龄求出基础代谢率,即BMR
		if (age >= 0 && age <= 3) {
			if (gender.equals("male")) {
				BMR=(float) (60.9 * weight - 54);
			} else {
				BMR = (float) (60.1 * weight - 51);
			}
		}
		if (4 <= age && age <= 10) {
			if (gender.equals("male")) {
				BMR=(float) (22.7 * weight + 495);
			} else {
				BMR = (float) (22.5 * weight + 499);
			}
		}
		if (11 <= age && age <= 18) {
			if (gender.equals("male")) {
				BMR=(float) (17.5 * weight + 651);
			} else {
				BMR = (float) (12.2 * weight + 764);
			}
		}
		if (19 <= age && age <= 30) {
			if (gender.equals("male")) {
				BMR = (float) ((15.3 * weight + 679) * 0.95);
			} else {
				BMR = (float) ((14.7 * weight + 496) * 0.95);
			}
		}
		if (31 <= age && age <= 60) {
			if (gender.equals("male")) {
				BMR = (float) ((11.6 * weight + 879) * 0.95);
			} else {
				BMR = (float) ((8.7 * weight + 829) * 0.95);
			}
		}
		if (age >60) {
			if (gender.equals("male")) {
				BMR = (float) ((13.5 * weight + 487) * 0.95);
			} else {
				BMR = (float) ((10.5 * weight + 596) * 0.95);
			}
		}
		
		
		// 活动强度
		if (grade.equals("light")) {
			// PAL is the activity multiplier for the grade and gender; female factors are lower
			// than male for middle and heavy, slightly higher for light.
			if (gender.equals("male")) {
				PAL = 1.55f;
			} else {
				PAL = 1.56f;
			}
		}
		if (grade.equals("middle")) {
			if (gender.equals("male")) {
				PAL = 1.78f;
			} else {
				PAL = 1.64f;
			}
		}
		if (grade.equals("heavy")) {
			if (gender.equals("male")) {
				PAL = 2.10f;
			} else {
				PAL = 1.82f;
			}
		}
		//由此算出总能量需求
		float total = PAL*BMR;
		//此算出节食的热量
		float total2 = 9000 * lose / 7;
		// Example: male, age 30, weight 70, middle, target 0.5: BMR = (15.3*70+679)*0.95 = 1662.5,
		// total = 1.78*1662.5 = 2959.25, intake 2316.39, reduction 21.72%, equal to 160.71 g
		// carbohydrate or 71.43 g fat.
		resoult.setText("您当日的推荐饮食量：" + getFloat(total-total2) + "(千卡)"
				+ "\n比推荐的标准饮食每日减少:" + getFloat(total2) + "(千卡)" + "减少幅度为:"
				+ getFloat(total2 / total * 100) + "%" + "\n相当于少吃糖类:"
				+ getFloat(total2 / 4) + "(克)" + "\n或脂肪:" + getFloat(total2 / 9)
				+ "(克)\n");

	}

	/**
	 * Rounds half up on the exact binary value of d to two decimals before narrowing to float.
	 */
	public float getFloat(double d) {
		BigDecimal b = new BigDecimal(d);
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
