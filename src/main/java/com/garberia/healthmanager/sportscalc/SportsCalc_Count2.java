/*
 * Works out a target heart-rate range from resting pulse and age, together with fixed advice text.
 * Count reads both fields and validates them; only if both pass does it round the pulse and
 * compute the bounds. Cancel simply empties both inputs. The range runs from the pulse plus half
 * of (220 − age − pulse) to the pulse plus 70 % of it.
 */
package com.garberia.healthmanager.sportscalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;

import java.math.BigDecimal;

public class SportsCalc_Count2 extends Activity implements
		View.OnClickListener {

	private EditText pulses;
	private EditText age;
	private TextView resoult;
	private Button btn1;
	private Button btn2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sportscalc_count2);
		setTitle("达标运动量计算");
		this.loadView();
	}

	public void loadView() {
		this.pulses = (EditText) this.findViewById(R.id.c2_pulses);
		this.age = (EditText) this.findViewById(R.id.c2_age);
		this.resoult = (TextView) this.findViewById(R.id.c2_resoult);
		this.btn1 = (Button) this.findViewById(R.id.count2_btn1);
		// The tags let onClick tell count from cancel.
		this.btn1.setTag("count");
		this.btn2 = (Button) this.findViewById(R.id.count2_btn2);
		this.btn2.setTag("cancel");
		this.btn1.setOnClickListener(this);
		this.btn2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Button temp = (Button) v;
		String tag = (String) temp.getTag();
		if (tag.equals("count")) {
			getData();
		}

		if (tag.equals("cancel")) {
			this.pulses.setText("");
			this.age.setText("");
		}
	}

	public void getData() {
		String pulses_ = this.pulses.getText().toString().trim();
		String age_ = this.age.getText().toString().trim();
		if (check(pulses_, age_)) {
			// The pulse may be typed with decimals; Math.round turns it into whole beats, so 72.5
			// becomes 73.
			int pulses = Math.round(Float.valueOf(pulses_));
			int age = Integer.parseInt(age_);
			this.count(pulses, age);
		}
	}

	/**
	 * Age is checked first, then pulse; i reaches 2 only when age is in (0, 130] and pulse in [0,
	 * 200]. The failing field gets focus and a toast.
	 */
	public boolean check(String pulsesText, String ageText) {
		int i = 0;
		if (ageText.length() > 0) {
			int a = Integer.valueOf(ageText);
			if (a > 0 && a <= 130) {
				i++;
				if (pulsesText.length() > 0) {
					// Pulse is checked as a float, and getData rounds it to whole beats.
					float w = Float.valueOf(pulsesText);
					// Zero is accepted for pulse, unlike age, whose lower bound is exclusive.
					if (w >= 0 && w <= 200) {
						i++;
					} else {
						this.pulses.requestFocus();
						Toast.makeText(SportsCalc_Count2.this, "心率必须在0-200范围以内",
								Toast.LENGTH_LONG).show();
					}
				} else {
					this.pulses.requestFocus();
					Toast.makeText(SportsCalc_Count2.this, "请输入心率",
							Toast.LENGTH_LONG).show();
				}
			}
			else {
				this.age.requestFocus();
				Toast.makeText(SportsCalc_Count2.this, "年龄必须在0-130范围以内",
						Toast.LENGTH_LONG).show();
			}
		} else {
			this.age.requestFocus();
			Toast.makeText(SportsCalc_Count2.this, "请输入年龄", Toast.LENGTH_LONG)
					.show();
		}
		return i == 2;
	}

	public void count(int pulses, int age) {
		// (220-age-pulses)*0.5+pulses ～ (220-age-pulses)*0.7+pulses
		int resoult1 = (int) ((220 - age - pulses) * 0.5 + pulses);
		int resoult2 = (int) ((220 - age - pulses) * 0.7 + pulses);
		// The result text replaces any earlier result instead of appending to it.
		resoult.setText("\t\t您的达标心率范围:" + resoult1 + "～" + resoult2 + "次/分钟"
				+ "\n\t\t "
				+ "根据美国糖尿病协会推荐的《糖尿病权威指南》，当进行有氧运动时，推荐运动量以达到中等剧烈程度时的心率(达标心率)来表示。"
				+ "\n\t\t"
				+ "专家提醒：在达标状态下运动效果最好，运动前热身及运动后放松各需5-10分钟，运动心率达标后至少需保持30-40分钟。"
				+ "\n\t\t一般来说，对糖尿病有治疗作用的运动量为纯体力锻炼所消耗的热量达到患者本人每日消耗总热量的20%。"
				+ "\n\t\t静息心率是指安静状态下测得的心率。静态心率低于60次/分钟为心动过缓，大于100次/分钟为心动过速。"
				+ "\n\t\t该方法不适合于患有可影响心率的自主性神经病患者，以及服用可影响心率的药物的患者。"
				+ "患者运动须在医生指导下进行，经过此方法计算得出的达标心率，须经过医生的确认，以确保安全。" + "\n");
	}

	public float getFloat(double d) {
		BigDecimal bd = new BigDecimal(d);
		return bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
