/*
 * Reads a body weight and a weekly weight-loss target, checks them, and shows the extra calories
 * to burn each day plus how many minutes of several activities would burn them. Both buttons share
 * this activity as their click listener and are told apart by the string tags set in loadView. The
 * count tag runs getData, which calls check and then count. The cancel tag clears both fields.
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

public class SportsCalc_Count3 extends Activity implements View.OnClickListener{

	private Button btn1,btn2;
	private EditText weight,planlose;
	private TextView resoult;
 
	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sportscalc_count3);
		setTitle("运动减肥计算");
		loadView();
	} 

	public void loadView() {
		weight =  (EditText) findViewById(R.id.c3_weight);
		planlose = (EditText) findViewById(R.id.c3_planlose);
		resoult =  (TextView) findViewById(R.id.c3_resoult);
		btn1 = (Button) findViewById(R.id.count3_btn1);
		// onClick compares these tag strings literally, so a tag and its matching literal must be
		// changed together.
		btn1.setTag("count");
		btn2 = (Button) findViewById(R.id.count3_btn2);
		btn2.setTag("cancel");		
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
	}
	
 
	@Override
	public void onClick(View v) {
		// The cast assumes only Buttons register this listener; a non-String or missing tag would
		// fail at the cast or at equals.
		Button temp = (Button) v;
		String tag = (String) temp.getTag();
	
		if (tag.equals("count")) {// 计算
			getData();
		}
		if (tag.equals("cancel")) {// 清空输入
			weight.setText("");
			planlose.setText("");
		}

	}
	
	//获取需要的数据
	public void getData() {
		// 如果合法，则计算并显示结果。
		String weightText = weight.getText().toString().trim();
		String loseText = planlose.getText().toString().trim();
		if (check(weightText, loseText)) {
			float weight = Float.valueOf(weightText);
			float lose = Float.valueOf(loseText);
			count(weight,lose);
		}
	}
	///判断数据输入是否合法
	public boolean check(String weightText, String loseText) {
		// Each accepted field adds one and every rejection returns early, so reaching the end
		// means checked is 2.
		int checked = 0;
		// 检测体重
		if (weightText.length() > 0) {
			if (!weightText.equals(".")) {
				float w = Float.valueOf(weightText);
				// Weight must lie in (0, 120]; rejecting zero also keeps the divisions in count
				// from dividing by zero.
				if (w > 0 && w <= 120) {
					checked++;
				} else {
					weight.requestFocus();
					Toast.makeText(this, "体重必须在0-120千克范围以内",
							Toast.LENGTH_LONG).show();
					return false;
				}
			} else {
				weight.requestFocus();
				Toast.makeText(this, "请输入正确的体重", Toast.LENGTH_LONG)
						.show();
				return false;
			}
		} else {
			weight.requestFocus();
			Toast.makeText(this, "请输入体重", Toast.LENGTH_LONG).show();
			return false;
		}
		// 检测一周内减肥目标
		if (loseText.length() > 0) {
			if (!loseText.equals(".")) {
				float lose = Float.valueOf(loseText);
				// The target may be 0, which makes every result in count zero.
				if (lose >= 0 && lose <= 1) {
					checked++;
				} else {
					planlose.requestFocus();
					Toast.makeText(this, "减肥速度以0.5公斤/周比较理想，上限值为1公斤/周",
							Toast.LENGTH_LONG).show();
					return false;
				}
			} else {
				planlose.requestFocus();
				Toast.makeText(this, "请输入正确的一周内减肥目标", Toast.LENGTH_LONG).show();
				return false;
			}
		} else {
			planlose.requestFocus();
			Toast.makeText(this, "请输入一周内减肥目标", Toast.LENGTH_LONG)
					.show();
			return false;
		}
		return checked == 2;
	}
	///显示运动结果
	public void  count(float weight,float lose){
		// The target is kilograms per week and the result is labelled per day, so it is divided by
		// 7; for example, 0.5 gives 0.5*1000*9/7 ≈ 642.857.
		float r=lose*1000*9/7;
        // Each activity's minutes are r / (coefficient × weight); with r ≈ 642.857 and weight 60,
        // walking gives 642.857/0.0333/60 ≈ 321.75.
        resoult.setText("您每日需要额外增加运动量：" + getFloat(r)+"(千卡)"
        		+"\n相当于："
        		+"\n漫步 "+getFloat(r/0.0333/weight)+"(分钟)"
        		+"\n中等强度骑自行车 "+getFloat(r/0.1166/weight)+"(分钟)"
        		+"\n慢跑 "+getFloat(r/0.1166/weight)+"(分钟)"
        		+"\n打太极拳 "+getFloat(r/0.0667/weight)+"(分钟)"
        		+"\n打高尔夫球 "+getFloat(r/0.0749/weight)+"(分钟)"
        		+"\n打篮球比赛 "+getFloat(r/0.1332/weight)+"(分钟)"
        		+"\n蛙泳 "+getFloat(r/0.1665/weight)+"(分钟)"
        		+"\n跳跳广场舞 "+getFloat(r/0.09166/weight)+"(分钟)"+"\n");
	}
	
	//保留两位小数方法
	public  float getFloat(double d){
		// Rounds half up to two decimals before converting to float, so 321.7497… becomes 321.75.
		BigDecimal b = new BigDecimal(d);
	    return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
}
