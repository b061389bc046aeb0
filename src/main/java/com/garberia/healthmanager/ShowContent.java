/*
 * Shows one article from the launching intent as pages of text. GetStringRows splits the text into
 * rows by pixel width, DrawStringWrap groups the rows into pages by screen height, and the current
 * page is written into a single TextView inside a ViewFlipper. Horizontal flings change the page
 * and vertical flings resize the text, and both rebuild rows and pages from scratch; page,
 * pageCount and pFont are shared state that DrawStringWrap reads and rewrites. An options menu
 * saves the article into table9 through DBHelper, and asks first if find returns a row for this
 * title. The ad banner is rebuilt on each page turn.
 */
package com.garberia.healthmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.garberia.healthmanager.dao.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdView;

/**
 * 显示Content的Activity
 */
public class ShowContent extends Activity implements GestureDetector.OnGestureListener {
	
	/**
	 * The banner view is replaced on every page turn by requestAd, so this field always holds the
	 * one currently attached to layout.
	 */
	private AdView ad;//广告视图
	private LinearLayout layout;//广告层
	private TextView tv;//显示文本的视图
	private Paint pFont;//TextView里面的Paint
	private Rect rect;//文本外围的实际标记的矩形
	private ViewFlipper flipper;//执行文本翻页的布局视图
	
	private String content;//原始内容
	private String title;//标题
	/**
	 * Text size in pixels, read from the layout before any fling; vertical flings keep the size
	 * between this value and this value plus 15.
	 */
	private float firstSize;//字体的原初大小
	/**
	 * Zero-based index of the shown page; only onFling changes it, and DrawStringWrap uses it to
	 * pick which rows to write.
	 */
	private int page = 0;//表示当前页
	/**
	 * Recomputed by every DrawStringWrap call, so it follows the current text size.
	 */
	private int pageCount;//表示总页数
	/**
	 * Set to 1 only when a layout fits on one page and never reset afterwards; onFling checks it
	 * to choose how to redraw after shrinking the text.
	 */
	private int firstPageCount;//原始状态的总页数
	
	/**
	 * The screen height, minus a fixed margin for three known heights; the number of rows per page
	 * is derived from it.
	 */
	private int displayHeight;//可供显示的文本高度
	private int displayWidth;//可供显示的文本宽度

	private DBHelper dbHelper;
	
	private GestureDetector detector;//手势检测器，实现翻页的手势
	
	@Override
	public void onCreate(Bundle icicle){
		super.onCreate(icicle);
		setTheme(android.R.style.Theme_Light);//设置样式为黑套白内容方式
		setContentView(R.layout.showcontent);
		dbHelper = new DBHelper(this);
		
		detector = new GestureDetector(this);
		
		Bundle bundle = getIntent().getExtras();
		// Both extras are read as strings; content must be non-null because GetStringRows calls
		// length on it.
		content = bundle.getString("content");
		title = bundle.getString("title");
		this.setTitle(title);
		
		// The order matters: loadView supplies tv and firstSize, getScreen supplies displayWidth
		// and displayHeight, and DrawStringWrap needs all of them.
		loadView();//获得视图
		
		getScreen();//根据分辨率设置可显示的文本框大小
		
		DrawStringWrap();//将文本内容根据之前取得的大小信息一页一页分开，并显示第一页内容
		
		showAd();//显示广告
	}
	
	/**
	 * 显示广告
	 */
	private void showAd(){
		layout = (LinearLayout) findViewById(R.id.llayout);//广告层
		
		//设置广告，灰色背景，白色字体
		ad = new AdView(this, Color.GRAY, Color.WHITE, 160);
		layout.addView(ad);
	}
	
	/**
	 * 重新为广告填充内容
	 */
	private void requestAd(){
		// Does nothing until showAd has created the first banner; after that, the old banner is
		// destroyed and detached before a new one takes its place in layout.
		if(ad != null){
			ad.onDestroy();
			layout.removeView(ad);
			
			ad = new AdView(this, Color.GRAY, Color.WHITE, 160);
			layout.addView(ad);
		}
	}
	
	/**
	 * 获得当前的分辨率
	 */
	private void getScreen(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		displayHeight = dm.heightPixels;
		displayWidth = dm.widthPixels;
		// Only these three heights lose a margin; for example, 800 becomes 800-100-48 = 652. Any
		// other height is used whole.
		if(displayHeight == 854) displayHeight = dm.heightPixels-120-48;
		if(displayHeight == 800) displayHeight = dm.heightPixels-100-48;
		if(displayHeight == 480) displayHeight = dm.heightPixels-60-48;
	}
	
	/**
	 * 得到视图，为上面定义的变量赋值
	 */
	private void loadView(){
		tv = (TextView) findViewById(R.id.tv);
		// Captured once, so vertical flings can bound later size changes relative to the layout's
		// starting size.
		firstSize = tv.getTextSize();
		flipper = (ViewFlipper) findViewById(R.id.vFlipper);
	}
	
	/**
	 * 将大段文本按照label的宽度进行分割，分割成不同的行
	 * 将当前页的行写入到TextView中
	 */
	private void DrawStringWrap(){
		/** 文本画笔 */
		pFont = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		// The paint copies the TextView's current size, so rows are measured at the size the user
		// last chose.
		pFont.setTextSize(tv.getTextSize());
		
		/** 获得某一个字的高度 */
		rect = new Rect();
		// A row is taken as this sample's height plus a tenth of the font spacing. For example,
		// with displayHeight 652, height 20 and spacing 25, a row is 22.5; 652/22.5 ≈ 28.98 is not
		// exact, so maxRowCount is 28-1 = 27, and 100 rows then give 4 pages with 19 rows on the
		// last.
		pFont.getTextBounds("测试", 0, 2, rect);
		
		//行与行之间的间距，可能大于单个字的高度
		float fontSpacing=pFont.getFontSpacing();

		//将原始文本分割成数组，不同的数组表示不同的行
		List<String> textRows = GetStringRows(content,displayWidth);
		
		//一页最多显示的行数
		int maxRowCount;
		
		//如果刚好可以整页存放
		if(displayHeight%(rect.height()+fontSpacing/10) == 0)
			maxRowCount = (int) (displayHeight/(rect.height()+fontSpacing/10));
		//如果有多余的行没有那一页存放不了
		else maxRowCount = (int) (displayHeight/(rect.height()+fontSpacing/10))-1;
		
		//得到总共要多少页
		if(textRows.size()%maxRowCount == 0) 
			pageCount = textRows.size()/maxRowCount;
		else pageCount = textRows.size()/maxRowCount+1;

		//清空文本框
		tv.setText("");
		
		//只有一页则直接显示其内容
		if(pageCount == 1){
			firstPageCount = 1;
			for(int j=0; j<textRows.size(); j++){
				// On a single page, page is expected to be 0, so this walks every row from the start.
				tv.append(textRows.get(page*maxRowCount+j)+"\n");
			}
			return;
		}

		//如果不只一页并且不是最后一页，则把应该显示的全部显示
		if(page < pageCount-1){
			// Any page before the last is full: it holds rows page*maxRowCount through
			// page*maxRowCount+maxRowCount-1.
			for(int i=0; i<maxRowCount; i++){
				tv.append(textRows.get(page*maxRowCount+i)+"\n");
			}
		}
		
		//如果是最后一页同时textRows的长度刚好是maxRowCount的倍数，则把应该显示的全部显示
		//如果是最后一页同时textRows的长度不是maxRowCount的倍数，则显示剩余的行数(x%maxRowCount)
		if(page == pageCount-1){
			// The last page holds the remainder, or a full page when the row count divides evenly;
			// with 100 rows at 27 per page, page 3 shows rows 81 to 99.
			int line = textRows.size()%maxRowCount==0? maxRowCount : textRows.size()%maxRowCount;
			for(int i=0; i<line; i++){
				tv.append(textRows.get(page*maxRowCount+i)+"\n");
			}
		}
	}
	
	/**
	 * 将text按照width分割成不同行。用"\n"表示段落，两个段落间隔一行
	 * @param width : 每行的最大长度，单位：像素
	 * @param text : 需要格式化的文本
	 * @return list<String> : 每个string代表一行
	 */
	private List<String> GetStringRows(String text, int width){
		/** 行的起始位置 */
		int RowBeginIndex = 0;
		
		/** 文本的总长度 */
		int textLength = text.length();
		
		List<String> arrayRow = new ArrayList<String>();
		
		// Each pass looks at character i. A row ends at a newline or when the row through i
		// reaches width, and the final character closes the last row without any measuring.
		for(int i=0; i<textLength; i++){
			int measureLength = i;
			
			//最后一行则直接存入，不进行判断
			if(i == textLength - 1){
				// The tail from RowBeginIndex becomes the last row even if it is wider than width
				// or ends in a newline. Empty text never enters the loop and yields an empty list.
				arrayRow.add(text.substring(RowBeginIndex));
				break;
			}
			
			//遇到段落，新开一行
			if(measureLength < text.length()-1){
				// The newline itself is left out of the row.
				if(text.substring(measureLength, measureLength+1).equals("\n")){
					arrayRow.add(text.substring(RowBeginIndex, measureLength));
					
					//连续两个换行，则跳过两个字符
					if(text.substring(measureLength+1, measureLength+2).equals("\n")){
						// A blank line between paragraphs is consumed here: i++ plus the loop's
						// own increment steps past both newlines. Reading index measureLength+2
						// stays in range because i is at most textLength-2 at this point.
						RowBeginIndex = measureLength+2;
						i++;
					}
					//没连续则只换行即可
					else{
						RowBeginIndex = measureLength+1;
					}

					continue;
				}
			}
			
			// Needs pFont, which DrawStringWrap creates before calling this method.
			float measureWidth = pFont.measureText(text.substring(RowBeginIndex,measureLength+1));

			if (measureWidth >= width) {
				// The character that overflowed starts the next row. For example, with width 100
				// and 30-pixel letters, "abcde" becomes "abc" (90 pixels) and then "de", which the
				// last-character branch adds.
				arrayRow.add(text.substring(RowBeginIndex, measureLength));
				RowBeginIndex = measureLength;
			}
		}
		return arrayRow;
	}
	/**
	 * 对触屏事件进行滑动的监听
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector turns raw touches into the gesture callbacks below; of these, only onFling
		// acts.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		
		return false;
	}

	/**
	 * 监听滑动方向：水平滑动翻页，垂直滑动调整字体大小
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
    	// A swipe left of more than 120 pixels turns forward. The animations are set even on the
    	// last page, and in that case the vertical checks below still run.
    	if(e1.getX()-e2.getX()>120){
    		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
    		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
    		if(page < pageCount-1){//当前页没有到最后一页
    			// page is advanced before DrawStringWrap, so the new page's rows are written; the
    			// flipper only animates the change.
    			page++;
				DrawStringWrap();
    			flipper.showNext();
    			requestAd();
        		return true;
        	}
    	}
    	if(e1.getX()-e2.getX()<-120){
    		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
    		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
    		if(page >= 1){//当前页没到第一页
    			page--;
				DrawStringWrap();
    			flipper.showPrevious();
    			requestAd();
    			return true;
    		}
    	}
    	
    	//垂直滑动调整字体大小
    	if(e1.getY()-e2.getY()>120){
    		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
    		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        	// An upward swipe grows the text by 5 pixels while it is below firstSize+15, so the
        	// size steps through at most +5, +10 and +15.
        	if(tv.getTextSize() < firstSize+15){
        		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize()+5);
				DrawStringWrap();
        		return true;
        	}
        }
        if(e1.getY()-e2.getY()<-120){
        	flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
    		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        	// After a size change the page count may drop, so page is clamped to the new last page
        	// before redrawing.
        	if(tv.getTextSize() > firstSize){
        		// Shrinks the text by 5 pixels per swipe; it never goes below firstSize, because
        		// only sizes above it get here.
        		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize()-5);
        		
        		// The first DrawStringWrap refreshes pageCount for the smaller size so that page
        		// can be bounded, and the call after this branch draws the result. Once a one-page
        		// layout has been seen, page is simply reset to 0.
        		if(firstPageCount != 1){//如果不为只有一页的情形，则进行重画
    				DrawStringWrap();
            		if(page > pageCount-1) page = pageCount-1;
        		}
        		else page = 0;
        		
				DrawStringWrap();
        		return true;
        	}
        }
		// Reached when no movement passed 120 pixels, or when the target page or size was out of
		// range.
		return false;
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	// Item ids 0 to 2 are the values onOptionsItemSelected switches on.
    	menu.add(Menu.NONE, 0, 0, "查看收藏");
    	menu.add(Menu.NONE, 1, 0, "收藏");
    	menu.add(Menu.NONE, 2, 0, "菜单三");
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	super.onOptionsItemSelected(item);
    	switch(item.getItemId()){
    	case 0:
    		Intent intent = new Intent(ShowContent.this,TempList1.class);
    		intent.putExtra("title", "收藏夹");
    		// Id 9 makes TempList1 read table9, the table that save writes to, and turns on
    		// long-press deletion there.
    		intent.putExtra("id", 9);
    		startActivity(intent);
			break;
    	case 1:
    		favorites();
    		break;
    	case 2:
    		// Item 2 has no action.
    		break;
    	}
		return false;
    }
    
    /**
     * 收藏文章
     */
    private void favorites(){
		/** 收藏夹中有此文章的id */
		int id = checkName();
		
		//没收藏过，则直接添加
		if(id == 0){
			// A 0 from checkName means no row was found, so save(0) takes the insert path with a
			// null id.
			save(id);
		}
		//已有收藏则出现提示框
		else{
			// showDialog hands id to onCreateDialog; Activity creates and keeps one dialog for
			// each id.
			showDialog(id);
		}
    }
	
	/**
	 * 对收藏数据进行保存到SQL中
	 */
	private void save(int id){
		Map<String, String> map = new HashMap<String, String>();
		// col1 holds the title and col2 the content, the same columns that TempList1 reads back
		// into an Entity.
		map.put("col1", title);
		map.put("col2", content);
		
		boolean result;
		
		//原来收藏过，更新原来收藏的数据
		if(id != 0) result = dbHelper.InsertOrUpdate("table9", id, map, 2);
		//新的收藏
		else result = dbHelper.InsertOrUpdate("table9", null, map, 2);
		
		if(result) Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
		else Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 检查SQL内收藏夹中是否存在此篇文章
	 * @return int : 存在则返回收藏夹中此篇文章的id，否则，返回0
	 */
	private int checkName(){
		/** 收藏夹中有此文章的id */
		int id = 0;
		
		String[] keys = {"_id", "col1", "col2"};
		Cursor cursor = dbHelper.find("table9", keys, title);
		
		//查询到一个或多个此文章
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			// When several rows come back, only the first row's _id is used.
			id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
		}
		// The cursor is closed on both paths before returning.
		cursor.close();
		return id;
	}
    
    @Override
    public Dialog onCreateDialog(final int id) {
    	// The dialog id is the table9 row id from checkName; the positive button captures it, so
    	// confirming saves over that row.
    	super.onCreateDialog(id);
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("收藏夹");
    	builder.setMessage("收藏夹中已经存在该内容，是否要重新收藏？");
    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				save(id);
			}
		});
    	builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return builder.create();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	return super.onPrepareOptionsMenu(menu);
    }

	@Override
	public void onLongPress(MotionEvent e) {	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		// The database helper opened in onCreate is closed when the activity is destroyed.
		super.onDestroy();
		dbHelper.close();
	}
}
