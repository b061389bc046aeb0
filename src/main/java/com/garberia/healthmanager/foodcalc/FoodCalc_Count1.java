/*
 * Lets the user pick one food from a list, type a weight, and open the result screen with that
 * food's code and weight. The search-type spinner chooses how the list is filled: by category
 * through the category spinner, or by name or code through the text box and search button. Each
 * search path replaces flist and calls Show, which clears the selection and rebinds the one shared
 * adapter. A row click records position, code and the static index and enables the count button.
 * onCreate replaces the application-wide food list in Resoult, and the result screen appends each
 * chosen food to that list.
 */
package com.garberia.healthmanager.foodcalc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.dao.Resoult;
import com.garberia.healthmanager.foodcalc.dao.Food;
import com.garberia.healthmanager.foodcalc.dao.FoodDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

/**
 * 食物营养成分计算类
 * 
 * 加载布局文件，set数据源、适配器等，并为相应控件设置监听器。
 * 
 *
 */
public class FoodCalc_Count1 extends ListActivity implements OnClickListener{
	
	/**listView选中项下标*/
	public static long index = -1;
	/**重量输入框*/
	private EditText weight;
	/**食物种类选择控件*/
	private Spinner foodType;
	/**食物搜索类型选择控件*/
	private Spinner searchType;
	/**临时搜索关键字输入框*/
	private EditText tempEdit;
	/**临时搜索框说明*/
	private TextView tempTitle;
	/**搜索按钮*/
	private Button searchBtn;
	/**计算按钮*/
	private Button count;
	/**退出按钮*/
	private Button back;
	/**临时字段，整型值*/
	private int i;
	/**食物对象的集合*/
	private LinkedList<Food> flist;
	/**FoodCalc_ShowAdapter2对象，ListView适配器*/
	private FoodCalc_ShowAdapter2 showAdapter;
	/**FoodDao 对象，SQLite数据库操作类*/
	private FoodDao foodDao;
	/**被选中项下标*/
	private int position = -1;
	/**临时食物Code编号*/
	private String code;
	/**临时搜索方式*/
	private String method;
	/**Resoult静态上下文联系对象*/
	Resoult resoult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodcalc_count1);
		setTitle("食物营养成分计算");
	    // The application object is cast to Resoult, so the manifest must declare Resoult as the
	    // application class or this cast throws ClassCastException.
	    resoult = (Resoult) getApplicationContext();
	    // Each time this screen is created the shared list starts empty, so the totals on the
	    // result screen only cover foods picked since then.
	    resoult.flist = new LinkedList<Food>();
		loadView();
		init();
	}
	
	
	private void init(){
		// The count button stays disabled until a row is clicked, and onListItemClick is the only
		// place that enables it.
		count.setEnabled(false);
		showAdapter = new FoodCalc_ShowAdapter2(this);
		foodDao = new FoodDao(this);
		flist = new LinkedList<Food>();
		// 为食物种类Spinner加载适配器
		ArrayList<Map<String, Object>> categories = (ArrayList<Map<String, Object>>) foodDao
				.findFoodByCode("0");
		// Each category map's "title" value becomes the spinner text; spinner position p is mapped
		// to category code "0" + (p + 1) in the listener below, so position 0 loads "01".
		SimpleAdapter listAdapter = new SimpleAdapter(this, categories,
				android.R.layout.simple_list_item_1,
				new String[] { "title" }, new int[] { android.R.id.text1 });
		foodType.setAdapter(listAdapter);
		// 为Spinner加载item触摸监听
		foodType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Spinner positions start at 0 while category codes start at 1, hence the +1.
				i = foodType.getSelectedItemPosition() + 1;
				// Changing the category drops any previous row selection in Show, because positions
				// refer to the old list.
				flist = foodDao.findFoodById2("0" + i);
				method = "type";
				Show();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		
		// 初始化Spinner，为其加载数据
		ArrayList<String> search = new ArrayList<String>();
		search.add("食物种类");
		search.add("食物名称");
		search.add("食物编号");
		ArrayAdapter<String> listAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, search);
		searchType.setAdapter(listAdapter2);
		// 设置item触摸监听
		searchType.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Switching search mode drops the previous pick, so the count button cannot send a
				// code left over from another list.
				if (position != -1) {
					index = -1;
					position = -1;
					code = null;
				}
				tempEdit.setText("");
				weight.setText("");
				i = searchType.getSelectedItemPosition();
				// 如果选择的是”食物种类“
				if (i == 0) {
					// When the category spinner already sits at 0, setSelection(0) is not a change
					// and its listener would not reload, so the first category is loaded here
					// directly; otherwise resetting the selection lets that listener load it.
					if (foodType.getSelectedItemPosition() == 0) {
						//初始化数据
						flist = foodDao.findFoodById2("01");
						Show();
					} else {
						foodType.setSelection(0);
					}
					tempEdit.setText("");
					foodType.setVisibility(View.VISIBLE);
					tempEdit.setVisibility(View.GONE);
					searchBtn.setVisibility(View.INVISIBLE);
					method = "type";
				}
				// 如果选择的是”食物名称“
				if (i == 1) {
					tempEdit.setText("");
					tempTitle.setText("食物名称:");
					tempEdit.setInputType(InputType.TYPE_CLASS_TEXT);
					foodType.setVisibility(View.GONE);
					tempEdit.setVisibility(View.VISIBLE);
					searchBtn.setVisibility(View.VISIBLE);
					method = "title";
					// Name and code modes show an empty list until the search button is pressed.
					emptyList();
				}
				// 如果选择的是”食物编号“
				if (i == 2) {
					tempEdit.setText("");
					tempTitle.setText("食物编号:");
					tempEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
					tempEdit.setVisibility(View.VISIBLE);
					foodType.setVisibility(View.GONE);
					searchBtn.setVisibility(View.VISIBLE);
					method="code";
					emptyList();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// flist is filled with the first category here, so it holds data even before any spinner
		// listener runs.
		flist = foodDao.findFoodById2("01");
	}
	/**
	 * 方法作用：清空listView
	 */
	private void emptyList(){
		// A fresh empty list is bound directly, skipping the "nothing found" toast that Show would
		// raise for zero rows.
		flist = new LinkedList<Food>();
		showAdapter.setList(flist);
		this.setListAdapter(showAdapter);
	}
	
	/**
	 * 方法作用：展示listView
	 */
	private void Show() {
		// A new list drops the row selection, because positions and codes refer to the old list.
		index = -1;
		position = -1;
		if(flist.size() == 0)Toast.makeText(this, "没有搜索到您要找的食物", Toast.LENGTH_LONG).show();
		showAdapter.setList(flist);
		this.setListAdapter(showAdapter);
	}
	
	
	/*
	 * 为ListView添加点击监听，达到item更新背景色的功能。
	 * (non-Javadoc)
	 * @see android.app.ListActivity#onListItemClick(android.widget.ListView, android.view.View, int, long)
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Only rows currently on screen are cleared, since getChildCount and getChildAt cover the
		// visible child views.
		this.getListView().setBackgroundDrawable(null);
		for (int i = 0; i < l.getChildCount(); i++) {
			l.getChildAt(i).setBackgroundDrawable(null);
		}
		this.position = position;
		// The position indexes flist, the same list last bound to showAdapter by Show or
		// emptyList, so it matches the clicked row.
		Food food = flist.get(this.position);
		code = food.getCode();
		v.setBackgroundColor(0x56ffffff);
		// index is public and static, so the chosen row is visible outside this instance; Show and
		// the search-type listener reset it to -1.
		index = position;
		count.setEnabled(true);
	}
	/**
	 * 方法作用：加载页面控件，并为按钮设置tag，在onClick方法中进行逻辑处理。
	 */
	public void loadView()
	{
		weight = (EditText) findViewById(R.id.count1_weight);
		foodType = (Spinner) findViewById(R.id.Spinner01);
		searchType = (Spinner) findViewById(R.id.search_type);
		tempTitle = (TextView) findViewById(R.id.temp);
		tempEdit = (EditText) findViewById(R.id.tempEdit);
		searchBtn = (Button) findViewById(R.id.count1_search);
		// onClick routes clicks by comparing these tag strings.
		searchBtn.setTag("search");
		count = (Button) findViewById(R.id.count1_count);
		count.setTag("count");
		back = (Button)findViewById(R.id.count1_back);
		back.setTag("back");
		searchBtn.setOnClickListener(this);
		count.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		/*
		 *将事件源对象转换为Button类型 
		 */
		Button temp = (Button)v;
		String tag = (String) temp.getTag();
		
		//计算按钮的逻辑处理，并为下一个Activity通过Inetnt传值
		if(tag.equals("count"))
		{
			String w = weight.getText().toString().trim();
			// The checks run in order: a food is chosen, the weight is not empty, it is not a lone
			// ".", and it is at most 1000, each failure with its own toast; for example "250"
			// passes and sends the code with weight 250.0f.
			if (position != -1) {
				if (w.length() > 0) {
					if (!w.equals(".")) {
						float wgh = Float.valueOf(w);
						if (wgh <= 1000) {
							Intent intent = new Intent(this,
									FoodCalc_Count1_resoult.class);
							// The result screen reads these extras back as the "code" String and
							// the "weight" float.
							intent.putExtra("code", code);
							intent.putExtra("weight", wgh);
							startActivity(intent);
						} else {
							weight.requestFocus();
							Toast.makeText(this, "请输入小于或等于1000的数字", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						weight.requestFocus();
						Toast.makeText(this, "请输入正确的重量", Toast.LENGTH_LONG).show();
					}
				} else {
					weight.requestFocus();
					Toast.makeText(this, "请输入重量", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, "请选择食物", Toast.LENGTH_LONG).show();
			}
		}
		//退出按钮
		if(tag.equals("back"))
		{
			tempEdit.setText("");
			weight.setText("");
			// method holds the mode set by the search-type listener; only in type mode does back
			// reset the category spinner to its first entry.
			if (method.equals("type")) {
				foodType.setSelection(0);
			} 
			
		}
		//搜索按钮逻辑处理
		if (tag.equals("search")) {
			if (method.equals("title")) {
				String title = tempEdit.getText().toString().trim();
				if (!title.equals("")) {
					flist = foodDao.findFoodTitle(title);
					Show();
				} else {
					Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
				}
			}

			if (method.equals("code")) {
				String code = tempEdit.getText().toString().trim();
				// Input longer than four characters is refused before any query.
				if (code.length() <= 4) {
					if (!code.equals("")) {
						// The two-digit strings 01 to 09 have the same form as the category codes
						// passed to findFoodById2, and they give an empty list without a query.
						if (code.equals("01") || code.equals("02")
								|| code.equals("03") || code.equals("04")
								|| code.equals("05") || code.equals("06")
								|| code.equals("07") || code.equals("08")
								|| code.equals("09")) {
							flist = new LinkedList<Food>();
						} else {
							flist = foodDao.findFoodCode(code);
						}
						Show();
					} else {
						tempEdit.requestFocus();
						Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
					}
				} else {
					tempEdit.requestFocus();
					Toast.makeText(this, "请输入长度四位以内的数字", Toast.LENGTH_LONG)
							.show();
				}
			}

		}

	}
	
	
	/**
	 * 以下为计算功能预留接口，暂无实现
	 */
	public void getData()
	{
		
	}
	/**
	 * 计算功能预留接口，暂无实现
	 * @param weight
	 * @param age
	 * @param gender
	 * @param grade
	 */
	public void count(float weight,int age ,String gender,String grade)
	{
		
	}
	/**
	 * 方法作用：保留两位小数，四舍五入
	 */
	public float getFloat(double f)
	{
		// new BigDecimal(double) keeps the exact binary value, so rounding acts on it: 1.005 is
		// stored slightly below 1.005 and rounds to 1.0.
		BigDecimal b = new BigDecimal(f);
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
}
