/*
 * Computes a recommended daily energy intake and gram ranges for protein, fat and carbohydrate
 * from body weight in kilograms, height in metres and a chosen activity level. A click on the
 * count button runs getData, which calls check and, only if it passes, parses the inputs and maps
 * the checked radio button to a grade string for count. count classifies BMI into three bands,
 * picks per-kilogram energy factors by band and grade, and writes the result followed by fixed
 * dietary notes into the shared result TextView. Every displayed number passes through getFloat
 * for two-decimal rounding.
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

public class FoodCalc_Count2 extends Activity implements View.OnClickListener {
	private RadioGroup level;
	private EditText weight, height;
	private TextView resoult;
	private Button btn1, btn2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodcalc_count2);
		this.setTitle("推荐饮食量计算");
		loadView();
	}

	/**
	 * Buttons are told apart in onClick only by these tag strings, so a tag changed here must also
	 * change there; the result view starts with the activity-level guide, which count later
	 * overwrites.
	 */
	public void loadView() {
		level = (RadioGroup) findViewById(R.id.count2_level);
		weight = (EditText) findViewById(R.id.count2_weight);
		height = (EditText) findViewById(R.id.count2_height);
		resoult = (TextView) findViewById(R.id.count2_resoult);
		resoult.setText("\t\t体力活动分级指引如下：轻度是指办公室工作、修理电器钟表、售货员、酒店服务员、化学实验操作、讲课等；中度是指学生日常活动、机动车驾驶、电工安装、车床操作、金工切割等；重度是指非机械化农业劳动、炼钢、舞蹈、体育运动、装卸、采矿等。没有列入的项目，用户可以通过比照自行决定。 \n");
		btn1 = (Button) findViewById(R.id.count2_btn1);
		btn1.setTag("count");
		btn2 = (Button) findViewById(R.id.count2_btn2);
		btn2.setTag("cancel");
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
	}

	/**
	 * Cancel clears the inputs and the level choice but leaves the last result text on screen.
	 */
	public void onClick(View v) {
		Button temp = (Button) v;
		String tag = (String) temp.getTag();
		if (tag.equals("count")) {
			getData();
		}
		if (tag.equals("cancel")) {
			weight.setText("");
			height.setText("");
			level.clearCheck();
		}
	}

	/**
	 * Parsing happens only after check succeeds, which rules out empty input and a lone "." (on
	 * which Float.valueOf would throw).
	 */
	public void getData() {
		String weightText = weight.getText().toString().trim();
		String heightText = height.getText().toString().trim();
		if (check(weightText, heightText)) {
			float weight_g = Float.valueOf(weightText);
			float height_m = Float.valueOf(heightText);
			String grade = null;
			if (level.getCheckedRadioButtonId() == R.id.count2_rest) {
				grade = "rest";
			}
			if (level.getCheckedRadioButtonId() == R.id.count2_light) {
				grade = "light";
			}
			if (level.getCheckedRadioButtonId() == R.id.count2_middle) {
				grade = "middle";
			}
			if (level.getCheckedRadioButtonId() == R.id.count2_heavy) {
				grade = "heavy";
			}

			count(weight_g, height_m, grade);
		}
	}

	/**
	 * Fields are checked in order weight, height, level; the first failure moves focus to that
	 * field when it is a text field, shows a toast and returns false at once, so reaching the end
	 * means all three passed and i is 3.
	 */
	public boolean check(String weightText, String heightText) {
		int i = 0;
		if (weightText.length() > 0) {
			if (!weightText.equals(".")) {
				float w = Float.valueOf(weightText);
				if (w > 0 && w <= 300) {
					i++;
				} else {
					weight.requestFocus();
					Toast.makeText(this, "体重必须在0-300千克范围以内", Toast.LENGTH_LONG).show();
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
		if (heightText.length() > 0) {
			if (!heightText.equals(".")) {
				float h = Float.valueOf(heightText);
				if (h > 0 && h <= 3) {
					i++;
				} else {
					height.requestFocus();
					Toast.makeText(this, "身高必须在1-3米范围以内", Toast.LENGTH_LONG).show();
					return false;
				}
			} else {
				height.requestFocus();
				Toast.makeText(this, "请输入正确的身高", Toast.LENGTH_LONG).show();
				return false;
			}
		} else {
			height.requestFocus();
			Toast.makeText(this, "请输入身高", Toast.LENGTH_LONG).show();
			return false;
		}

		if (level.getCheckedRadioButtonId() != -1) {
			i++;
		} else {
			Toast.makeText(this, "请选择体力活动级别", Toast.LENGTH_LONG).show();
			return false;
		}
		return i == 3;
	}

	/**
	 * Example: weight 60, height 1.7 gives BMI 60/2.89 = 20.76, the normal band; grade light gives
	 * total 30*60 = 1800 and total2 stays 0.
	 */
	public void count(double weight, double height, String grade) {
		double total = 0, total2 = 0;
		double BMI = getFloat(weight / (height * height));
		if (BMI >= 18.5 && BMI < 24) {
			// 正常体重
			if (grade.equals("rest")) {
				total = 20 * weight;
				total2 = 25 * weight;
			}
			if (grade.equals("light")) {
				total = 30 * weight;
			}
			if (grade.equals("middle")) {
				total = 35 * weight;
			}
			if (grade.equals("heavy")) {
				total = 40 * weight;
			}
		}
		// Overweight people are costed at the weight that would give BMI 23.9 at their height, not
		// their actual weight: height 1.7 gives w = 23.9*2.89 = 69.071, so light yields 1381.42 to
		// 1726.78 kcal.
		if (BMI >= 24) {
			// 超重或肥胖
			double w = 23.9 * height * height;
			if (grade.equals("rest")) {
				total = 15 * w;
			}
			if (grade.equals("light")) {
				total = 20 * w;
				total2 = 25 * w;
			}
			if (grade.equals("middle")) {
				total = 30 * w;
			}
			if (grade.equals("heavy")) {
				total = 35 * w;
			}
		}
		// Underweight people are costed at the weight for BMI 18.5 at their height, so a lighter
		// actual weight does not lower the estimate.
		if (BMI < 18.5) {
			// 消瘦
			double w = 18.5 * height * height;
			if (grade.equals("rest")) {
				total = 25 * w;
				total2 = 30 * w;
			}
			if (grade.equals("light")) {
				total = 35 * w;
			}
			if (grade.equals("middle")) {
				total = 40 * w;
			}
			if (grade.equals("heavy")) {
				total = 45 * w;
				total2 = 50 * w;
			}
		}
		// total2 is nonzero only for rest in the normal band, light in the overweight band, and
		// rest or heavy in the underweight band; otherwise one total is shown. Protein is 10-20%
		// and carbohydrate 55-65% of energy divided by 4, fat 20-30% divided by 9, so 1800 kcal
		// gives protein 45-90 g, fat 40-60 g, carbohydrate 247.5-292.5 g.
		if (total2 == 0) {
			resoult.setText("\n\t\t您推荐总热量(千卡):" + getFloat(total)
					+ "\n\t\t蛋白质(克):" + getFloat(0.1 * total / 4) + "-"
					+ getFloat(0.2 * total / 4) + "\n\t\t脂肪(克):"
					+ getFloat(0.2 * total / 9) + "-"
					+ getFloat(0.3 * total / 9) + "\n\t\t碳水化合物(克):"
					+ getFloat(0.55 * total / 4) + "-"
					+ getFloat(0.65 * total / 4) + "\n");
		} else {
			// In the range case each lower bound uses total and each upper bound uses total2, so
			// the gram ranges span both ends of the energy range.
			resoult.setText("\n\t\t您推荐总热量(千卡):" + getFloat(total) + "-"
					+ getFloat(total2) + "\n\t\t蛋白质(克):"
					+ getFloat(0.1 * total / 4) + "-"
					+ getFloat(0.2 * total2 / 4) + "\n\t\t脂肪(克):"
					+ getFloat(0.2 * total / 9) + "-"
					+ getFloat(0.3 * total2 / 9) + "\n\t\t碳水化合物(克):"
					+ getFloat(0.55 * total / 4) + "-"
					+ getFloat(0.65 * total2 / 4) + "\n\n");
		}

		// append, not setText, so the notes follow the result just written.
		resoult.append("\n\n\t\t糖尿病患者的热量需求取决于自身的体力活动水平、体型的胖瘦及年龄等因素。本计算器适用于50岁以下成年人，50岁以上者每增加10岁，热量摄入可相应减少10%，少儿、孕妇及乳母患者可适当加量。"
				+ "\n\t\t蛋白质需要量约占总热量的10%～20%，供给量每公斤体重0.8～1克为宜，日总量约为50～70克，其中优质蛋白（动物蛋白及豆类蛋白）至少占总蛋白的1/3。"
				+ "\n\t\t脂肪需要量原则上不超过总热量的20%～30%，或每公斤体重每天不超过1克，总供给量为40～60克，其中烹调油最好低于25克，并减少饱和脂肪。"
				+ "\n\t\t碳水化合物应占总热量的55%～65%。糖尿病饮食中碳水化合物最好全部来自复合碳水化合物，尽量不用单糖或双糖来补充。" + "\n");
	}

	/**
	 * new BigDecimal(double) keeps the exact binary value, so a value that prints as ending in 5
	 * can round down; the float return may also show fewer than two decimals, e.g. 247.5.
	 */
	public float getFloat(double d) {
		BigDecimal b = new BigDecimal(d);
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
