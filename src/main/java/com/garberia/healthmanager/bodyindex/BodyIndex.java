/*
 * Collects sex, weight and five body measurements from the screen, then computes one of four
 * reports into the result text view: BMI with a target weight range, an estimated body-fat
 * percentage, a waist-hip ratio risk, or standard bust, waist and hip ranges. Each button runs
 * check() first, which parses every input into the shared float fields and sets sex, and the
 * chosen calculation runs only if all seven checks passed. The calculations read those fields
 * rather than the text boxes, so they depend on check() having just run. After every click or sex
 * change the ad view is rebuilt.
 */
package com.garberia.healthmanager.bodyindex;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;

import java.math.BigDecimal;

import net.youmi.android.AdView;

public class BodyIndex extends Activity {

	private AdView ad;
	private RadioGroup rg;
	private EditText edit1, edit2, edit3, edit4, edit5, edit6;
	private Button btn1, btn2, btn3, btn4;
	private TextView resoult;
	private LinearLayout layout;
	/**
	 * Sex code: 0 until a radio button is picked, then 1 for rb1 or 2 for rb2. Nothing resets it
	 * to 0 afterwards.
	 */
	private int sex;
	/**
	 * Last parsed inputs, in kilograms and centimetres. count1 overwrites height with metres, but
	 * check() parses it again before each calculation.
	 */
	float weight, height, neck, bust, belly, hip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bodyindex);
		loadView();
		loadListener();
		showAd();
	}

	private void showAd() {
		layout = (LinearLayout) findViewById(R.id.layout);
		ad = new AdView(this, Color.GRAY, Color.WHITE, 160);
		layout.addView(ad);

	}

	/**
	 * Runs only after showAd has created an ad. The old view is destroyed and removed before a new
	 * one is added, so the layout keeps a single ad.
	 */
	private void requestAd() {
		if (ad != null) {
			ad.onDestroy();
			layout.removeView(ad);
			ad = new AdView(this, Color.GRAY, Color.WHITE, 160);
			layout.addView(ad);
		}
	}

	private void loadView() {
		rg = (RadioGroup) findViewById(R.id.rg);
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		edit3 = (EditText) findViewById(R.id.edit3);
		edit4 = (EditText) findViewById(R.id.edit4);
		edit5 = (EditText) findViewById(R.id.edit5);
		edit6 = (EditText) findViewById(R.id.edit6);
		resoult = (TextView) findViewById(R.id.resoult);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
	}

	/**
	 * Checks the fields in order: weight, height, neck, bust, belly, hip. It stops at the first
	 * failure, focuses that box and shows one toast, so later fields are neither parsed nor
	 * counted.
	 */
	private boolean check() {
		String a1 = edit1.getText().toString().trim();
		String a2 = edit2.getText().toString().trim();
		String a3 = edit3.getText().toString().trim();
		String a4 = edit4.getText().toString().trim();
		String a5 = edit5.getText().toString().trim();
		String a6 = edit6.getText().toString().trim();
		// Reaches 7 only when the sex check and all six field checks pass, one increment each.
		int count = 0;
		checkSelectItem();
		if (sex == 0) {
			Toast.makeText(this, "请选择性别", Toast.LENGTH_LONG).show();
		} else {

			count++;

			if (a1.length() > 0) {
				// A lone "." is rejected before parsing. A negative or zero value is caught by the
				// range test that follows.
				if (!a1.equals(".")) {
					// On success the parsed value is stored straight into the field, so a field
					// can keep a new value even when a later field fails.
					weight = Float.valueOf(a1);
					if (weight > 0 && weight <= 200) {
						count++;

						if (a2.length() > 0) {
							if (!a2.equals(".")) {
								height = Float.valueOf(a2);
								if (height > 0 && height <= 400) {
									count++;

									if (a3.length() > 0) {
										if (!a3.equals(".")) {
											neck = Float.valueOf(a3);
											if (neck > 0 && neck <= 200) {
												count++;

												if (a4.length() > 0) {
													if (!a4.equals(".")) {
														bust = Float.valueOf(a4);
														if (bust > 0 && bust <= 400) {
															count++;

															if (a5.length() > 0) {
																if (!a5.equals(".")) {
																	belly = Float.valueOf(a5);
																	if (belly > 0 && belly <= 400) {
																		count++;

																		if (a6.length() > 0) {
																			if (!a6.equals(".")) {
																				hip = Float.valueOf(a6);
																				if (hip > 0 && hip <= 400) {
																					count++;
																				} else {
																					edit6.requestFocus();
																					Toast.makeText(this, "臀围必须在0-400厘米范围以内", Toast.LENGTH_LONG).show();
																				}
																			} else {
																				edit6.requestFocus();
																				Toast.makeText(this, "请输入正确的臀围", Toast.LENGTH_LONG).show();
																			}
																		} else {
																			edit6.requestFocus();
																			Toast.makeText(this, "请输入数据", Toast.LENGTH_LONG).show();
																		}

																	} else {
																		edit5.requestFocus();
																		Toast.makeText(this, "腹围必须在0-400厘米范围以内", Toast.LENGTH_LONG).show();
																	}
																} else {
																	edit5.requestFocus();
																	Toast.makeText(this, "请输入正确的腹围", Toast.LENGTH_LONG).show();
																}
															} else {
																edit5.requestFocus();
																Toast.makeText(this, "请输入数据", Toast.LENGTH_LONG).show();
															}

														} else {
															edit4.requestFocus();
															Toast.makeText(this, "胸围必须在0-400厘米范围以内", Toast.LENGTH_LONG).show();
														}
													} else {
														edit4.requestFocus();
														Toast.makeText(this, "请输入正确的胸围", Toast.LENGTH_LONG).show();
													}
												} else {
													edit4.requestFocus();
													Toast.makeText(this, "请输入数据", Toast.LENGTH_LONG).show();
												}

											} else {
												edit3.requestFocus();
												Toast.makeText(this, "颈围必须在0-200厘米范围以内", Toast.LENGTH_LONG).show();
											}
										} else {
											edit3.requestFocus();
											Toast.makeText(this, "请输入正确的neck", Toast.LENGTH_LONG).show();
										}
									} else {
										edit3.requestFocus();
										Toast.makeText(this, "请输入数据", Toast.LENGTH_LONG).show();
									}

								} else {
									edit2.requestFocus();
									Toast.makeText(this, "身高必须在0-400厘米范围以内", Toast.LENGTH_LONG).show();
								}
							} else {
								edit2.requestFocus();
								Toast.makeText(this, "请输入正确的身高", Toast.LENGTH_LONG).show();
							}
						} else {
							edit2.requestFocus();
							Toast.makeText(this, "请输入数据", Toast.LENGTH_LONG).show();
						}

					} else {
						edit1.requestFocus();
						Toast.makeText(this, "体重必须在0-200公斤范围以内", Toast.LENGTH_LONG).show();
					}
				} else {
					edit1.requestFocus();
					Toast.makeText(this, "请输入正确的体重", Toast.LENGTH_LONG).show();
				}
			} else {
				edit1.requestFocus();
				Toast.makeText(this, "请输入数据", Toast.LENGTH_LONG).show();
			}

		}

		// A false result leaves the result text unchanged. The caller then only refreshes the ad.
		return count == 7;
	}

	/**
	 * Reads the group directly because sex might still be 0. With no button checked neither id
	 * matches, and sex keeps its previous value.
	 */
	private void checkSelectItem() {
		if (rg.getCheckedRadioButtonId() == R.id.rb1) {
			sex = 1;
		}
		if (rg.getCheckedRadioButtonId() == R.id.rb2) {
			sex = 2;

		}
	}

	private void loadListener() {
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (rg.getCheckedRadioButtonId() == R.id.rb1) {
					sex = 1;
					// The standard-measurement button is disabled for rb1 and enabled for rb2. Its
					// state before any selection comes from the layout.
					btn4.setEnabled(false);
				}
				if (rg.getCheckedRadioButtonId() == R.id.rb2) {
					sex = 2;
					btn4.setEnabled(true);
				}
				requestAd();
			}
		});

		btn1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Every handler follows the same steps: validate, compute, then rebuild the ad
				// even if validation failed.
				if (check()) {
					count1();
				}
				requestAd();
			}
		});

		btn2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (check()) {
					count2();
				}
				requestAd();
			}
		});

		btn3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (check()) {
					count3();
				}
				requestAd();
			}
		});

		btn4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (check()) {
					count4();
				}
				requestAd();
			}
		});
	}

	private void count1() {
		// Converts centimetres to metres in place, so the formula is kg/m². Example: 70 kg at 175
		// cm gives 70 / 3.0625 = 22.86, which is inside 18.5 to 23.9.
		height = height / 100;
		float bmi = getFloat(weight / (height * height));

		resoult.setText("您的体重指数(BMI):" + bmi + "\n您的正常体重范围为:"
				+ getFloat(height * height * 18.5) + " ～   "
				+ getFloat(height * height * 23.9) + "公斤\n");
		float needChange = 0;
		// The suggested change is the BMI gap times height squared. Example: BMI 26 at 1.75 m
		// gives (26 − 23.9) × 3.0625 = 6.43 kg to lose.
		if (bmi > 23.9) {
			needChange = getFloat((bmi - 23.9) * height * height);
			resoult.append("您需要减肥 " + needChange + "公斤。");
		}

		if (bmi < 18.5) {
			needChange = getFloat((18.5 - bmi) * height * height);
			resoult.append("您需要增肥 " + needChange + "公斤。");
		}

		if (bmi >= 18.5 && bmi <= 23.9) {
			resoult.append("您的体重在正常范围以内。");
		}
	}

	private void count2() {
		double fatPercent;
		String rating = null;

		double fat = 0.00;
		if (sex == 1) {
			// Lengths are converted from cm to inches before the base-10 logs, so belly must be
			// larger than neck.
			if (belly <= neck) {
				edit5.requestFocus();
				Toast.makeText(this, "腹围必须大于颈围", Toast.LENGTH_LONG).show();
				return;
			}
			// Example: belly 90, neck 38, height 175 gives log10(20.47) = 1.311 and log10(68.90) =
			// 1.838. That is 111.72 − 128.18 + 37.27 = 20.81 %, which falls in the 18 to 25 band.
			fatPercent = 85.20969 * Math.log10(belly / 2.54 - neck / 2.54) - 69.73016
					* Math.log10(height / 2.54) + 37.26673;
			// The bands are contiguous and half-open, so exactly one branch sets rating for any
			// finite result.
			if (fatPercent < 2) {
				rating = "严重缺脂";
			}

			if (fatPercent >= 2 && fatPercent < 6) {
				rating = "脂肪偏少但仍可接受";
			}

			if (fatPercent >= 6 && fatPercent < 14) {
				rating = "职业运动员";
			}

			if (fatPercent >= 14 && fatPercent < 18) {
				rating = "理想";
			}

			if (fatPercent >= 18 && fatPercent < 25) {
				rating = "脂肪偏多但仍可接受";
			}

			if (fatPercent >= 25) {
				rating = "肥胖";
			}

			// Fat mass is the percentage applied to body weight. Example: 75 kg at 20.81 % gives
			// 15.61 kg.
			fat = (weight * fatPercent) / 100;

		} else {
			// Uses belly plus hip minus neck, in inches. The bands below are shifted upward
			// compared with the rb1 branch.
			fatPercent = 161.27327 * Math.log10(belly / 2.54 + hip / 2.54 - neck / 2.54)
					- 100.81032 * Math.log10(height / 2.54) - 69.55016;
			if (fatPercent < 10) {
				rating = "严重缺脂";
			}

			if (fatPercent >= 10 && fatPercent < 14) {
				rating = "脂肪偏少但仍可接受";
			}

			if (fatPercent >= 14 && fatPercent < 21) {
				rating = "职业运动员";
			}

			if (fatPercent >= 21 && fatPercent < 25) {
				rating = "理想";
			}

			if (fatPercent >= 25 && fatPercent < 32) {
				rating = "脂肪偏多但仍可接受";
			}

			if (fatPercent >= 32) {
				rating = "肥胖";
			}

			fat = (weight * fatPercent) / 100;
		}

		resoult.setText("\t\t您的体脂率为 "
				+ getFloat(fatPercent)
				+ " % ,身上的肥肉有"
				+ getFloat(fat)
				+ "公斤。\n\t\t按照美国运动协会评级，您属于  "
				+ rating
				+ " 型。\n\t\t身体成分是指人体所有组织器官的总成分，可分为脂肪和非脂肪两大部分，体重也可因此分为脂体重(或称肥体重或肥肉)及瘦体重(或称去脂体重)两种，脂体重占总体重的比例称作体脂率（%）。专家提醒：肥胖是身体成分发生变化，体脂率超出正常范围的结果。减肥的目的是要将体脂率调整到正常范围，而不是单纯降低体重。另外脂肪也是身体的必要组分，体脂率过低对健康同样十分有害。");
	}

	private void count3() {
		String rating = null;
		// Division by zero cannot happen here, because check() rejects a hip of zero or less.
		double ratio = belly / hip;
		double risk;

		if (sex == 1) {

			// Each 0.01 of waist-hip ratio above the threshold adds 0.67. Example: belly 90 and
			// hip 95 give ratio = 0.947 and risk = 3.18. risk is shown only when ratio reaches the
			// threshold.
			risk = ((belly / hip - 0.9) / 0.01) * 0.67;

			if (ratio < 0.9) {
				rating = "正常,请继续保持。";
			} else {
				rating = "异常,您患心血管疾病及糖尿病的风险比正常人高出 " + getFloat(risk)
						+ "倍，请采取积极措施，控制体重并保持正常体型（异常者）。";
			}

		} else {

			// The same slope uses a threshold of 0.85. Example: belly 80 and hip 90 give ratio
			// 0.889 and risk (0.0389 / 0.01) × 0.67 = 2.61.
			risk = ((belly / hip - 0.85) / 0.01) * 0.67;
			if (ratio < 0.85) {
				rating = "正常,请继续保持。";
			} else {
				rating = "异常,您患心血管疾病及糖尿病的风险比正常人高出 " + getFloat(risk)
						+ "倍，请采取积极措施，控制体重并保持正常体型（异常者）。";
			}

		}
		resoult.setText("\t\t您的腰臀围比值为 "
				+ getFloat(ratio)
				+ "  ,属"
				+ rating
				+ "\n\t\t专家提醒：健康不仅受身体脂肪多少的影响，与脂肪的分布也有很大关系。腰臀围比值（WHR）是评价身体脂肪分布是否正常及对健康影响程度的最敏感指标。腰臀围比值异常的人群患心血管疾病及糖尿病的风险将显著增加。"
				+ "\n\t\t心理学研究发现：最有吸引力的女性的腰臀围比值就是0.7～0.8左右。比值越低，越具魅力。");
	}

	private void count4() {
		// 标准三围按身高比例计算
		double s1 = 0.535 * height - 3, s2 = 0.535 * height + 3;
		String b = null, w = null, h = null;
		double b1 = 0.365 * height - 3, b2 = 0.365 * height + 3;
		double h1 = 0.565 * height - 3, h2 = 0.565 * height + 3;

		// "Normal" accepts values up to 3 beyond the standard range.
		if (bust > s1 - 3 && bust < s2 + 3) {
			b = "正常";
		} else if (bust <= s1 - 3) {
			b = "过于苗条";
		} else if (bust >= s2 + 3) {
			b = "过于丰满";
		}

		if (belly > b1 - 3 && belly < b2 + 3) {
			w = "正常";
		} else if (belly <= b1 - 3) {
			w = "过于苗条";
		} else if (belly >= b2 + 3) {
			w = "过于丰满";
		}

		if (hip > h1 - 3 && hip < h2 + 3) {
			h = "正常";
		} else if (hip <= h1 - 3) {
			h = "过于苗条";
		} else if (hip >= h2 + 3) {
			h = "过于丰满";
		}

	
			// The measured values print as raw floats. Only the computed ranges pass through
			// getFloat.
			resoult.setText("\t\t您的标准胸围为" + getFloat(s1) + "～" + getFloat(s2)
						+ "厘米，您的实际胸围为" + bust + "厘米，属于" + b + "。" + "\n\t\t您的标准腰围为"
						+ getFloat(b1) + "～" + getFloat(b2) + "厘米，您的实际腰围为" + belly
						+ "厘米，属于" + w + "。" + "\n\t\t您的标准臀围为" + getFloat(h1) + "～"
						+ getFloat(h2) + "厘米，您的实际臀围为" + hip + "厘米，属于" + h + "。"
						+ "\n\t\t 如果您的某个围度与标准数据有差距，可以通过健美运动来弥补矫正。因为针对性的健美运动能加强“三围”的协调发展，防止比例失调。此外，健美锻炼还能使身体各部位肌肉与脂肪分布均匀，有利于整个体格的健美。");
	
	}

	/**
	 * Rounds to two decimals, half up, using the exact binary value of the double. Example:
	 * 20.8143 becomes 20.81. The result goes back to float for display.
	 */
	public float getFloat(double i) {
		BigDecimal bd = new BigDecimal(i);// 非常精确还原小数位精度
		return bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();// 精度控制

	}
}
