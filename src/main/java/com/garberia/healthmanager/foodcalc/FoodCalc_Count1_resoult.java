/*
 * Shows the running list of chosen foods and their summed calories, protein, fat and carbohydrate.
 * On creation it looks up the food for the code passed by FoodCalc_Count1, sets the passed weight,
 * and appends it to the list held in Resoult, so each visit adds one entry. A row click marks a
 * food; delete removes it and recomputes the totals, and add closes this screen to go back for
 * another pick.
 */
package com.garberia.healthmanager.foodcalc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.dao.Resoult;
import com.garberia.healthmanager.foodcalc.dao.Food;
import com.garberia.healthmanager.foodcalc.dao.FoodDao;

import java.math.BigDecimal;
import java.util.LinkedList;

/**
 * 食物营养成分计算功能，第二页面，主要完成计算结果的呈现
 * 
 * Description:读取SQLite数据库，并将数据配置到listview及textview
 * 
 *
 */
public class FoodCalc_Count1_resoult extends ListActivity implements OnClickListener{

	/**FoodCalc_ShowAdapter类，为ListView适配并提供数据*/
	private FoodCalc_ShowAdapter showAdapter;
	/**FoodDao类，数据库操作对象*/
	private FoodDao foodDao;
	/**食物链表*/
	private LinkedList<Food> flist;
	/**添加继续按钮*/
	private Button add;
	/**删除选中项按钮*/
	private Button del;
	/**热量、蛋白质、脂肪、碳水化合物TextView*/
	private TextView calories,protein,fat,carbohydrate;
	/**被选中的食物*/
	private Food food;
	/**临时字段*/
	private int position = -1;
	/**临时字段*/
	private View view;
	/**Resoult静态上下文联系对象*/
	Resoult resoult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resoult = (Resoult) getApplicationContext(); //调用静态数据
		setContentView(R.layout.foodcalc_count1_resoult);
		
		setTitle("食物营养成分计算");
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String code = bundle.getString("code");
		float weight = bundle.getFloat("weight");
		loadView();
		showAdapter = new FoodCalc_ShowAdapter(this);
		foodDao = new FoodDao(this);
		Food food = foodDao.findByCode(code);
		food.setWeight(weight);
		// flist is the same object as resoult.flist, so adds and removes here last across visits
		// until FoodCalc_Count1 replaces that list.
		flist =  resoult.flist;//读取静态数据
		flist.add(food);

		showAdapter.setList(flist);
		this.setListAdapter(showAdapter);
	
		count();

	}
	/**
	 * 方法作用：加载页面控件，并为按钮设置tag，在onClick方法中进行逻辑处理。
	 */
	public void loadView()
	{
		add = (Button) findViewById(R.id.resoult_add);
		del = (Button) findViewById(R.id.resoult_del);

		add.setTag("add");
		del.setTag("del");
		/*
		 * 设置按钮监听事件
		 */
		add.setOnClickListener(this);
		del.setOnClickListener(this);

	
		calories = (TextView) findViewById(R.id.calories);
		protein = (TextView) findViewById(R.id.protein);
		fat = (TextView) findViewById(R.id.fat);
		carbohydrate = (TextView) findViewById(R.id.carbohydrate);
		
	}
	/*
	 * 为ListView添加点击监听，达到item更新背景色的功能。
	 * (non-Javadoc)
	 * @see android.app.ListActivity#onListItemClick(android.widget.ListView, android.view.View, int, long)
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		/*
		 * 恢复view颜色
		 * 默认是null
		 */
		if(view != null)view.setBackgroundDrawable(null);
		view = v;
		this.position = position;
		food = flist.get(this.position);
		v.setBackgroundColor(0x56ffffff);
	}
	

	@Override
	public void onClick(View v) {
		/*
		 *将事件源对象转换为Button类型 
		 */
		 Button temp = (Button) v;
		 String tag = (String) temp.getTag();
		 //添加按钮的逻辑处理，关闭当前Activity
		 if(tag.equals("add"))
			finish();
		//删除按钮的逻辑处理，从链表中移除选中的，并刷新
		 if(tag.equals("del"))
		 {
			 if(position != -1)
			 {
				 if(flist.size() != 0)
				 {
				 // remove(Object) drops the first element equal to the selected Food, then the
				 // adapter is rebound and totals recomputed.
				 flist.remove(food);
				 showAdapter.setList(flist);
				 this.setListAdapter(showAdapter);
				 if(flist.size() == 0)
				 temp.setEnabled(false);
				 count();				 
				 // Resetting position means a second delete needs a new row click first.
				 position = -1;
				 }
			 }
			 else
			 {
				 Toast.makeText(this, "请选择要删除的食物", Toast.LENGTH_LONG).show();
			 }
		 }
	}
	/**
	 * 方法作用：算出查询所的结果后刷新textview数据
	 */
	public void count()
	{
		float cal = 0;
		float pro = 0;
		float f = 0;
		float car = 0;
		for(Food food : flist)
		{
			// Nutrient values are per 100 units of weight, so 52 kcal with weight 250 adds 52 *
			// 250 / 100 = 130.
			cal += food.getCalories() * food.getWeight() / 100 ;
			f += food.getFat() * food.getWeight() / 100;
			pro += food.getProtein() * food.getWeight() / 100;
			car += food.getCarbohydrate() * food.getWeight() / 100 ;

		}
		calories.setText(getFloat(cal) + "千卡");
		protein.setText(getFloat(pro) + "克");
		fat.setText(getFloat(f) + "克");
		carbohydrate.setText(getFloat(car) + "克");
	}
	/**
	 * 方法作用：格式化小数位数，以及四舍五入
	 */
	public float getFloat(double f)
	{
		BigDecimal b = new BigDecimal(f);
		// Results here keep three decimal places, rounded half up on the exact binary value of f.
		return b.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
	}

}
