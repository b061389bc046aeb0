/*
 * Runs a questionnaire for one topic id, showing one question at a time and recording each chosen
 * option's numeric value. The current index, the selections and both score tables live in the
 * Resoult application object. Reopening the activity therefore resumes the same session, and
 * finish resets them. updateButton rebuilds the option buttons for a question. A tap stores the
 * value through Calculate and moves on with next. After the last question, next combines the
 * scores into a current and a lowest risk and opens ShowInfo with them.
 */
package com.garberia.healthmanager.diseasewarning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.dao.Resoult;
import com.garberia.healthmanager.diseasewarning.dao.Items;
import com.garberia.healthmanager.diseasewarning.dao.ItemsDao;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class DoSelect extends Activity {
	private String pTitle;
	/**
	 * Application-wide state shared between instances of this activity.
	 */
	Resoult step;
	private TextView txtTitle;// TextView
	private LinearLayout btnLayout;// 按钮布局
	private Button btnNext;// 下一题按钮
	private Button btnUp;// 上一题按钮
	private int pid, index = 0;
	/**
	 * Question index to the chosen value. An unanswered question holds 1.0, which leaves the
	 * product in next unchanged.
	 */
	private Dictionary<Integer, Double> scores;// 问题id序列的得分
	/**
	 * Question index to that question's lowest-risk value. Only these keys are summed in next.
	 */
	private Dictionary<Integer, Double> min_Score;// 最小风险
	private LinkedList<Items> pIndexs;// 获取所有所选题的列表

	private ItemsDao itemsDao;

	private int leng;
	/**
	 * Indexed [question][option]. After the 25x10 reset in finish, question indices must stay
	 * under 25 and option counts under 10.
	 */
	boolean[][] selected;// 记录状态

	private int height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		step = ((Resoult) this.getApplicationContext());
		setContentView(R.layout.dw_main);
		Bundle bundle = this.getIntent().getExtras();
		pTitle = bundle.getString("PTitle");
		this.setTitle(pTitle);
		pid = bundle.getInt("Id");

		// Picks up the question saved in step, so a restarted activity continues where it stopped.
		index = step.getIndex();
		selected = step.getSelected();
		scores = step.getScores();

		min_Score = step.getMscores();

		// 获取当前屏幕的像素
		Display display = this.getWindowManager().getDefaultDisplay();
		height = display.getHeight();

		txtTitle = (TextView) this.findViewById(R.id.txtDes);

		btnLayout = (LinearLayout) this.findViewById(R.id.btnLayout);
		btnUp = (Button) this.findViewById(R.id.btnUp);
		btnNext = (Button) this.findViewById(R.id.btnNext);
		BtnListener();

		itemsDao = new ItemsDao(this);

		pIndexs = itemsDao.getItemsByPid(pid);

		leng = pIndexs.size();

		updateButton(index);
	}

	public void updateButton(int question) {
		// Saves the position first so that another instance of this activity resumes at this
		// question.
		step.setIndex(question);
		btnLayout.removeAllViews();
		LayoutInflater factory = LayoutInflater.from(this);
		// A fresh copy, so the swaps below apply only while question 0's answer asks for them.
		// Throws if the list is empty or question is out of range.
		Items items = itemsDao.getItemsByPid(pid).get(question);

		
		// The Double from scores is unboxed against 2, and the answer to question 0 changes the
		// wording and values of the later questions.
		if (pid == 196 && question == 1
				&& scores.get(0) == 2) {

			items.setTitle("乙型肝炎  ");
			items.setContents("有,4.11§ 没有,0.67");
			items.setScore_m(null);
		}
		
		if (pid == 196 && question == 4
				&& scores.get(0) == 2) {

			items.setTitle("饮酒  ");
			items.setContents("有,1.47§ 没有,0.92");
			items.setScore_m(0.92f);
		}
		
		if (pid == 202 && question == 1
				&& scores.get(0) == 2) {

			items.setTitle("吸烟");
			items.setContents("不吸烟,0.97§ 1～9支/天 ,1.52§  ≥10支/天 ,2.42§ 已戒烟,1.58");
			items.setScore_m(0.97f);
		}
		
		if (pid == 202 && question == 3
				&& scores.get(0) == 2) {

			items.setTitle("饮酒  ");
			items.setContents("有,1.66§ 没有,0.88");
			items.setScore_m(0.88f);
		}

		txtTitle.setText(items.getTitle());

		// 总的分数 加上1防止积累知之进行连乘时的零值
		if (scores.get(index) == null) {
			scores.put(index, 1.0);
		}
		// Questions without a lowest-risk value are left out of min_Score and so of both totals in
		// next.
		Float s_m= items.getScore_m();
		if(s_m!=null){
			min_Score.put(index,(double) s_m);
		}
		step.setMscores(min_Score);

		// Options are separated by "§", and each one is "label,value", e.g. "有,4.11§ 没有,0.67"
		// gives two buttons worth 4.11 and 0.67.
		String[] contents = items.getContents().split("§");

		for (int i = 0; i < contents.length; i++) {
			View btn = factory.inflate(R.layout.dw_item, null);// 动态加载布局文件
			// The option's position is used as the view id, and the click handler uses it as the
			// column in selected.
			btn.setId(i);
			TextView title = (TextView) btn.findViewById(R.id.tvTitle);
			RadioButton checked = (RadioButton) btn.findViewById(R.id.checked);

			if (selected[question][i]) {
				checked.setChecked(selected[question][i]);// 选中
			} else {
				checked.setVisibility(View.GONE);// 不显示
			}

			btn.setBackgroundResource(R.drawable.ds_btnbuttom);
			title.setText(contents[i].split(",")[0]);
			// Double.valueOf later parses this text and ignores surrounding spaces.
			btn.setTag(contents[i].split(",")[1]);
			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Uses the field index, which updateButton has already set to this question.
					for (int j = 0; j < selected[index].length; j++) {
						selected[index][j] = false;
					}
					selected[index][v.getId()] = true;
					step.setSelected(selected);
					Calculate(Double.valueOf(v.getTag().toString()), index);
					next();
				}
			});
			
			
			btn.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					if (e.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.ds_clickbtnstyle);
					}
					if (e.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.ds_btnbuttom);
					}
					if (e.getAction() == MotionEvent.ACTION_MOVE) {
						v.setBackgroundResource(R.drawable.ds_btnbuttom);
					}
					// Returning false lets the click listener still fire after the background
					// changes.
					return false;
				}
			});

			// 用于调整线性布局按钮的高度
			TextView tvView = new TextView(DoSelect.this);
			// Spacer height is picked by exact screen height; any other height keeps 10.
			int n = 10;
			
			if(height==480){
				n=10;
			}else if (height==800){
				n=20;
			}else if (height==854){
				n=25;
			}
		
			
			
			tvView.setHeight(n);
			btnLayout.addView(tvView);
			btnLayout.addView(btn);
		}
	}

	/** 计算方法 */
	public void Calculate(double number, int i) {
		scores.put(i, number);
		step.setScores(scores);
	}

	/** 下一题 */
	public void next() {
		// On the last question the scores are combined; otherwise the next question is shown.
		if (index >= (leng - 1)) {
			double pi = 0;
			double pi2=0;
			double qi = 1;
			double qi2 = 1;
			Double m_s;
			Enumeration<Integer> keys = min_Score.keys();
			while (keys.hasMoreElements()) {
				Integer integer = keys.nextElement();
				double tem = scores.get(integer);
				m_s = min_Score.get(integer);
				// For topics 196 and 202, question 0 only chooses which variant of the later
				// questions is asked, so it counts as a neutral 1.
				if ((pid == 196)&&(integer == 0)) {
					tem = 1;
				}
				if ((pid == 202)&&(integer == 0)) {
					tem = 1;
				}
				// Values above 1 add their excess and values up to 1 multiply. E.g. 1.5, 2.0 and
				// 0.8 give pi = 1.5 and qi = 0.8, so the total is 2.3.
				if (tem > 1) {
					pi += tem - 1;
				} else {
					qi = qi * tem;

				}
				
				// A stored lowest value of 0 falls back to the chosen value.
				if(m_s==0.0){
					m_s=tem;
				}
				if (m_s > 1) {
					pi2 += m_s - 1;
				} else {
					qi2 = qi2 * m_s;
				}

			
			}
			double total = pi + qi;// 当前风险
			double min=pi2+qi2;//最低风险
		
			Intent intent = new Intent(DoSelect.this, ShowInfo.class);
			intent.putExtra("total", total);
			intent.putExtra("min", min);
			intent.putExtra("pid", pid);
			intent.putExtra("pTitle", pTitle);

			
			startActivity(intent);

			// Ends this activity so that finish resets the shared session for the next run.
			finish();
			
		} else {
			updateButton(++index);
		}
	}

	/** 上一题 */
	public void up() {
		if (index > 0) {
			updateButton(--index);
		} else {
			Toast.makeText(this, "已经是第一题了", Toast.LENGTH_SHORT).show();
		}
	}

	public void BtnListener() {
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				next();
			}
		});
		btnUp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				up();
			}
		});
	}

	@Override
	public void finish() {
		// Resets the shared state so the next questionnaire starts at question 0 with no scores or
		// selections.
		super.finish();
		itemsDao.close();
		step.setIndex(0);
		step.setScores(new Hashtable<Integer, Double>());
		step.setMscores(new Hashtable<Integer,Double>());
		step.setSelected(new boolean[25][10]);
	}

}
