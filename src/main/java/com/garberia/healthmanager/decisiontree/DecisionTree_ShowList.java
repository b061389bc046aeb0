/*
 * Lists decision trees as a two-level expandable list read from the Class table. Groups are rows
 * with pid 0, and each group's children are rows whose pid equals that group's _id. Tapping a
 * child stores its startId as the current step in the shared Resoult application object. It then
 * opens DoDecision with the child's title, startId and description. Only one group stays expanded
 * at a time, and the back key closes the database helper.
 */
package com.garberia.healthmanager.decisiontree;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SimpleCursorTreeAdapter;
import android.widget.TextView;

import com.garberia.healthmanager.R;
import com.garberia.healthmanager.dao.Resoult;

public class DecisionTree_ShowList extends ExpandableListActivity {
    /**
     * Column index of _id in the group cursor; it is valid for every group cursor because they
     * share the same projection.
     */
    private int nodeindex;
    private DBHelper dbHelper;
    /**
     * The child cursor as last positioned by getChildId, from which onChildClick reads startId and
     * description.
     */
    private Cursor tmpCursor;
    private Resoult config;
    /**
     * Position of the group last expanded; starts at 0.
     */
    private int groupId = 0;
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
            super.onCreate(savedInstanceState); 
    		 this.setTitle("健康决策树");     
			 this.setTheme(android.R.style.Theme_Light);
    		 setContentView(R.layout.templist3);
    		 // Requires the app's Application class to be Resoult, otherwise this cast throws.
    		 config =(Resoult) getApplicationContext();
    		 dbHelper = new DBHelper(DecisionTree_ShowList.this);
    		 Cursor cursor = dbHelper.find(SetData.TABLE_NAME + "Class", new String[] {
    				 SetData.TITLE,SetData.PID,SetData.ID,SetData.STARTID},SetData.PID, "0");
    		 
    		     // Throws if the projection lacks _id, so a missing column fails here rather than
    		     // later in the adapter.
    		     nodeindex = cursor.getColumnIndexOrThrow(SetData.ID); 

                 ExpandableListAdapter sctAdapter = new SimpleCursorTreeAdapter( 
                                 this, 
                                 cursor, 
                               
                                 android.R.layout.simple_expandable_list_item_1, 
                                 new String[] { "title"}, 
                                 new int[] { android.R.id.text1 }, 
                                
                                 android.R.layout.simple_expandable_list_item_1, 
                                 new String[] { "title"}, 
                                 new int[] { android.R.id.text1 } 


                                ) { 


                		 
                            @Override 
                            //生成子列表
                            protected Cursor getChildrenCursor(Cursor groupCursor) { 
                                    // The _id is read as text because the key find binds its value
                                    // as a string.
                                    String code = groupCursor.getString(nodeindex);
                                    // Children also carry startId and des, which onChildClick
                                    // needs.
                                    Cursor c = dbHelper.find(SetData.TABLE_NAME + "Class", new String[] {
                                    				 SetData.TITLE,SetData.STARTID,SetData.DESCRIPT,SetData.ID},SetData.PID,code);

                                     return  c;
                            } 

                            //父列表ID
                            public long getGroupId(int groupPosition) { 
                                    Cursor c = (Cursor)getGroup(groupPosition); 
                                    // Uses the group row's _id as its stable id.
                                    return c.getLong(nodeindex); 
                            } 

                            

                            @Override 
                            //子列表ID
                            public long getChildId(int groupPosition, int childPosition) { 
                                    Cursor c = (Cursor)getChild(groupPosition, childPosition); 
                                    // getChild leaves this cursor on the child's row, so keeping
                                    // it lets onChildClick read that row's columns.
                                    tmpCursor=c;
                                    // The child's own _id, so each child has its stable id.
                                    return c.getLong(c.getColumnIndexOrThrow(SetData.ID));
                                    
                            } 

                    }; 

                    this.setListAdapter(sctAdapter);      
        }

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		    // The title comes from the clicked row view, which shows the child's title text.
		    String title	=	((TextView)v).getText().toString();
		    int 	startId=	tmpCursor.getInt(tmpCursor.getColumnIndexOrThrow(SetData.STARTID));
		 	String     descript =	tmpCursor.getString(tmpCursor.getColumnIndexOrThrow(SetData.DESCRIPT));
  
		    this.setTitle(title);
		    Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putInt("startId", startId);
			// Stores the step so DoDecision starts from this tree's first step.
			config.setStepId(startId);
			bundle.putString("des", descript);
			Intent intent = new Intent(DecisionTree_ShowList.this,
					DoDecision.class);
			intent.putExtras(bundle);
			startActivity(intent);
			return super.onChildClick(parent, v, groupPosition, childPosition, id);
		}

		@Override
		public void onGroupExpand(int groupPosition) {
 
			// Collapsing the previous group keeps only one open; e.g. expanding group 2 while
			// group 0 is open collapses 0.
			if(groupPosition != groupId)
			{
				super.getExpandableListView().collapseGroup(groupId);
			}
		    super.onGroupExpand(groupPosition);
		    groupId = groupPosition;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			
			if ((keyCode == KeyEvent.KEYCODE_BACK)){
					// Closes the helper before the default back handling ends the activity.
					dbHelper.close();
			}
			  return super.onKeyDown(keyCode, event);
		}
        
}
