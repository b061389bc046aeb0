/*
 * Lets the user pick a sport through a two-level picker, enter body weight and minutes, and see
 * the energy used. The picker chain returns a code, title and coefficient to onActivityResult,
 * which builds a new Sport; the count button then validates the inputs, stores them on that Sport
 * and calculates. Mode and the list of sports live in the application-context object select, so
 * they outlive this screen. In "choose" mode the list is reset and one detailed result is shown.
 * In "add" mode further sports are appended and one line per sport is listed. A sport must be
 * picked before counting, because the sport field is only set when the picker returns.
 */
package com.garberia.healthmanager.sportscalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.dao.Resoult;
import com.garberia.healthmanager.sportscalc.dao.Sport;

import java.math.BigDecimal;
import java.util.LinkedList;

public class SportsCalc_Count1 extends Activity implements
		View.OnClickListener {

	private EditText code;
	private EditText title;
	private EditText weight;
	private EditText time;
	private TextView resoult;
	private Button choose;
	private Button add;
	private Button count;
	private static final int GET_CODE = 0;
	private Sport sport;

	Resoult select;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sportscalc_count1);
		setTitle("运动耗能计算");
		this.loadView();
		this.init();
	}

	public void init() {
		select = (Resoult) getApplicationContext();
		// The buttons are enabled according to the mode stored in the shared select object.
		if (select.type == "choose") {

			choose.setEnabled(true);
			add.setEnabled(false);
			count.setEnabled(true);
		}
		if (select.type == "add") {
			choose.setEnabled(true);
			add.setEnabled(true);
			count.setEnabled(true);
		}
		// Before any pick the type is null, so add and count stay disabled and only choose can
		// start the flow.
		if (select.type == null) {

			add.setEnabled(false);
			count.setEnabled(false);
		}

	}

	public void loadView() {
		this.code = (EditText) this.findViewById(R.id.c1_code);
		this.title = (EditText) this.findViewById(R.id.c1_title);
		this.weight = (EditText) this.findViewById(R.id.c1_weight);
		this.time = (EditText) this.findViewById(R.id.c1_time);
		this.resoult = (TextView) this.findViewById(R.id.c1_resoult);
		this.choose = (Button) this.findViewById(R.id.c1_btn1);
		this.add = (Button) this.findViewById(R.id.c1_btn2);
		this.count = (Button) this.findViewById(R.id.c1_btn3);
		// The tags let the single onClick tell the three buttons apart.
		this.choose.setTag("choose");
		this.add.setTag("add");
		this.count.setTag("count");
		this.choose.setOnClickListener(this);
		this.add.setOnClickListener(this);
		this.count.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Button temp = (Button) v;
		String tag = (String) temp.getTag();
		if (tag.equals("choose")) {
			// Choose starts a fresh list, discarding sports gathered earlier; add keeps the
			// existing list.
			select.slist = new LinkedList<Sport>();
			select.type = "choose";
			Intent intent = new Intent(SportsCalc_Count1.this,
					SportsCalc_Count1_1.class);
			// Both buttons open the same picker; the mode travels through select.type rather than
			// the intent.
			startActivityForResult(intent, GET_CODE);
		}
		if (tag.equals("add")) {
			select.type = "add";
			Intent intent = new Intent(SportsCalc_Count1.this,
					SportsCalc_Count1_1.class);
			startActivityForResult(intent, GET_CODE);

		}
		if (tag.equals("count")) {
			String w = this.weight.getText().toString().trim();
			String t = this.time.getText().toString().trim();
			if (this.check(w, t)) {

				// check bounds time as a float, so a value such as "2.5" is rounded to whole
				// minutes.
				float weight_ = Float.valueOf(w);
				int time_ = Math.round(Float.valueOf(t));
				// sport is the object built in onActivityResult, so counting again before a new
				// pick overwrites its weight and time.
				sport.setWeight(weight_);
				sport.setTime(time_);

				if (select.type.equals("choose")) {
					// In choose mode only the first sport enters the list; count1 reads the sport
					// field directly.
					if (select.slist.size() == 0)
						select.slist.add(sport);
					this.count1();
					// After a first result, add becomes available so more sports can be combined.
					add.setEnabled(true);
				} else {
					// contains relies on Sport's equals; a sport already listed is not added
					// again, but its new weight and time are shown.
					if (!select.slist.contains(sport)) {
						select.slist.add(sport);
					}
					this.count2();
				}

			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// init reapplies the button states for the mode set when the picker was launched.
				this.init();
				double coefficient = bundle.getDouble("coefficient");
				String c = bundle.getString("code");
				String t = bundle.getString("title");
				this.code.setText(c);
				this.title.setText(t);
				this.sport = new Sport();
				this.sport.setCode(c);
				this.sport.setTitle(t);
				this.sport.setCoefficient(coefficient);
				// Weight and time are cleared so a previous sport's inputs are not reused by
				// accident.
				this.emptyView();
			}
		}
	}

	/**
	 * Each nested check that passes raises i: sport chosen, weight in (0, 120], time in (0, 300].
	 * The first failing field gets focus and a toast, and true is returned only when all three
	 * passed.
	 */
	public boolean check(String weightText, String timeText) {
		int i = 0;
		if (this.code.getText().toString().trim().length() > 0) {
			i++;
			if (weightText.length() > 0) {
				// A lone dot is rejected separately because Float.valueOf cannot parse it.
				if (!weightText.equals(".")) {
					float w = Float.valueOf(weightText);
					if (w > 0 && w <= 120) {
						i++;
						if (timeText.length() > 0) {
							// The weight variable is reused to hold the parsed time.
							w = Float.valueOf(timeText);
							if (w > 0 && w <= 300) {
								i++;
							} else {
								this.time.requestFocus();
								Toast.makeText(SportsCalc_Count1.this, "时间必须在0-300范围以内",
										Toast.LENGTH_LONG).show();
							}
						} else {
							this.time.requestFocus();
							Toast.makeText(SportsCalc_Count1.this, "请输入时间",
									Toast.LENGTH_LONG).show();
						}
					} else {
						this.weight.requestFocus();
						Toast.makeText(SportsCalc_Count1.this, "体重必须在0-120千克范围以内",
								Toast.LENGTH_LONG).show();
					}
				} else {
					this.weight.requestFocus();
					Toast.makeText(SportsCalc_Count1.this, "请输入正确的体重",
							Toast.LENGTH_LONG).show();
				}
			} else {
				this.weight.requestFocus();
				Toast.makeText(SportsCalc_Count1.this, "请输入体重",
						Toast.LENGTH_LONG).show();
			}
		} else {
			this.code.requestFocus();
			Toast.makeText(SportsCalc_Count1.this, "请选择运动", Toast.LENGTH_LONG)
					.show();
		}
		return i == 3;
	}

	/**
	 * Energy is weight × minutes × coefficient. For example, 60 kg for 30 min at coefficient 0.05
	 * gives 90 kcal, 90 / 9 = 10 g of fat, and 90 / 150 × 100 = 60 % of the daily amount.
	 */
	public void count1() {
		double total = sport.getWeight() * sport.getTime()
				* sport.getCoefficient();

		resoult.setText("运动耗能:" + "\n运动耗能:" + this.getFloat(total) + "千卡(kcal)"
				+ ";\n相当于消耗掉:" + this.getFloat(total / 9) + "克脂肪" + ";\n占每天建议最低运动量:"
				+ this.getFloat((total / 150) * 100) + "%"
				+ ";\n根据美国疾病预防及控制中心建议，每日所需的运动量只要相等于消耗150千卡热量，便足以令身体获益。\n");
	}

	public void count2() {

		// The text is cleared first, then one block per listed sport is appended, each using its
		// own stored weight and time.
		resoult.setText("");
		for (Sport s : select.slist) {
			double total = s.getWeight() * s.getTime() * s.getCoefficient();

			resoult.append("运动耗能:" + "\n编号:" + s.getCode() + ",名称:" + s.getTitle()
					+ ",时间(分钟):" + s.getTime() + ",运动耗能:" + this.getFloat(total)
					+ "千卡(kcal)." + "\n\n");
		}
	}

	public void emptyView() {
		this.weight.setText("");
		this.time.setText("");
	}

	public float getFloat(double d) {
		// new BigDecimal(double) takes the exact binary value, which is then rounded half-up to
		// three decimals, so 12.34567 becomes 12.346.
		BigDecimal bd = new BigDecimal(d);
		return bd.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
