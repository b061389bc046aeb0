/*
 * Steps through a yes/no decision tree stored in the YesNo table. Each row holds a question title
 * plus yescode and nocode, which name the next rows by _id. The current step lives in the shared
 * Resoult object as stepId. onCreate shows the tree's description and loads that step, and each
 * button sets stepId to the chosen code and loads it into the TextSwitcher. A row with a zero
 * code, or without the code columns, is an answer: its title goes to ShowAdvise as the advice and
 * this activity finishes.
 */
package com.garberia.healthmanager.decisiontree;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.dao.Resoult;

public class DoDecision extends Activity implements ViewSwitcher.ViewFactory,OnTouchListener{

    private DBHelper dbHelper;
    private TextSwitcher tSwitcher;
    private Button btnYes,btnNo;
    private String title;
    /**
     * Next-step ids for the current row, refreshed by init on each step that is not final.
     */
    private Integer yesCode,noCode;
    private Resoult config;
    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_dialog);
		config =(Resoult)getApplicationContext();
		Bundle b = this.getIntent().getExtras();
	   // With no extras the layout shows, but no views are wired and no step is loaded.
	   if(b != null)
	  {
		tSwitcher=(TextSwitcher)this.findViewById(R.id.switcher);
	    tSwitcher.setFactory(this);	   
       
        Animation in=AnimationUtils.loadAnimation(   this,android.R.anim.fade_in);
        Animation out=AnimationUtils.loadAnimation(  this,android.R.anim.fade_out);
        tSwitcher.setInAnimation(in);
        tSwitcher.setOutAnimation(out);
        
       
        btnYes=(Button)this.findViewById(R.id.btnYes);   
        btnNo=(Button)this.findViewById(R.id.btnNo);
        TextView des=(TextView)this.findViewById(R.id.txtDes);
        
        
        
        title = b.getString("title");
		int startId = b.getInt("startId");
		if (config.getStepId() != startId)
		{
			startId = config.getStartId();
		}
        
        String txtDes = b.getString("des");
       
      	this.setTitle(title);

        // Splits on the separator of two spaces and two full-width spaces, then rebuilds with a
        // tab before each piece and newlines between pieces, e.g. "A<sep>B" becomes "\tA\n\tB".
        String[] split = txtDes.split("  　　");
        txtDes = "";
        //添加换行
        int nlen = split.length;
        for(int i=0;i<nlen;i++)
        {
        	if (i == nlen-1)
        	{
        		txtDes+="\t"+split[i];
        	}
        	else
        	{
        		txtDes+="\t"+split[i]+"\n";
        	}
        }
        des.setText(txtDes);

        dbHelper = new DBHelper(this);
        // The step comes from config, not from the local startId, so it is whichever step was last
        // stored there.
        init(config.getStepId());
        btnYes.setOnTouchListener(this);
        btnYes.setOnClickListener(new OnClickListener(){
          @Override
          public void onClick(View v)
		      {     	
        	  config.setStepId(yesCode);
        	  init(config.getStepId());    	
		       }		     
		 });
		 
        btnNo.setOnTouchListener(this);
        btnNo.setOnClickListener(new OnClickListener(){
	
         @Override
         public void onClick(View v)
		      { 
        	config.setStepId(noCode);
        	
        	init(config.getStepId());
        	  
		  
		     }		     
		  });
	  }
     
  }
  
  
  protected void init(int id)
   {
	   // One row by _id; moveToFirst assumes the row exists.
	   Cursor c = dbHelper.find(SetData.TABLE_NAME+"YesNo", new String[] {SetData.TITLE,SetData.YESCODE,SetData.NOCODE,SetData.ID}, id);
       startManagingCursor(c);
       c.moveToFirst();
       String title =c.getString(c.getColumnIndexOrThrow(SetData.TITLE));
       int yesIndex= c.getColumnIndex(SetData.YESCODE);
  	   int noIndex = c.getColumnIndex(SetData.NOCODE);
       // Both indices are positive whenever the columns exist, since they follow title at position
       // 0; getColumnIndex gives -1 when a column is missing.
       if(noIndex >0 && yesIndex >0 )
  	   {
    	  yesCode=c.getInt(yesIndex);
  	      noCode =c.getInt(noIndex); 
  	      // A zero code means there is no next question, so this row's title is the final advice.
  	      if(yesCode==0 ||noCode==0)
  	      {
  	    	doResponse(title);
  	      }
  	      else
  	      {
  	    	// Same separator split as the description, but joined with newlines only and no tabs.
  	    	String[] split = title.split("  　　");
  	    	title = "";
  	    	//添加换行
  	        int nlen = split.length;
  	      	for(int i=0;i<nlen;i++)
  	      	{
  	      	    if (i == nlen-1)
  	    		{
  	    			title+=split[i];
  	    		}
  	    		else
  	    		{
  	    			title+=split[i]+"\n";
  	    		}
  	      	}
  	        tSwitcher.setText(title);
  	      }
  	   }
     else
     {
    	doResponse(title);
     }

   }
   protected void doResponse(String advise)
	{
	Intent intent = new Intent(DoDecision.this,ShowAdvise.class);
	// This is the field title, i.e. the tree name from the extras, not the row text that init
	// passes as advise.
	intent.putExtra("title", title);
	intent.putExtra("advise", advise);
	startActivity(intent);
	// The helper is closed here and again by the overridden finish; the second close finds the
	// direct handle already closed and skips it.
	dbHelper.close();
	finish();
	}
   
   
@Override
public View makeView() {
	// Called by the TextSwitcher for its child views; each fills the frame and shows white text on
	// the ds_style background.
	TextView eText=new TextView(DoDecision.this);
	eText.setLayoutParams(new FrameLayout.LayoutParams(   FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
	eText.setBackgroundResource(R.drawable.ds_style);
    eText.setTextColor(Color.WHITE);
	return eText;
}
@Override
public boolean onTouch(View v, MotionEvent event) {
	
	if (event.getAction()==MotionEvent.ACTION_DOWN) {
		
		v.setBackgroundResource(R.drawable.button_01);
		}
	if (event.getAction()==MotionEvent.ACTION_UP) {
		
		v.setBackgroundResource(R.drawable.button_02); 
	}
	
	// Returning false lets the click listener still fire after the background swap.
	return false;
}

@Override
public void finish() {
	// Closing here covers every exit, including the system back key.
	dbHelper.close();
	super.finish();
}

}
