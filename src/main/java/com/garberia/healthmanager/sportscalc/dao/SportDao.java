/*
 * Runs queries on the sport table through DBHelper and turns the cursors into Java values. The
 * converters produce maps of code and title, lists of Sport objects, or a single Sport. Parent
 * queries match one-character codes, child queries match by code prefix, and the code lookups
 * match the code exactly.
 */
package com.garberia.healthmanager.sportscalc.dao;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class SportDao extends  DBHelper{

	public SportDao(Context context) {
		super(context);
	}

	/***
	 * 返回父标题名称
	 * 
	 * @return 父标题名称
	 */
	public ArrayList<?> findParentTitle() {
		Cursor c = super.findParent(SetData.TABLE_NAME, SetData.KEYS);
		return getSportListByCursor(c);
	}

	/**
	 * 查找子标题名称
	 * 
	 * @param code
	 * @return 子标题名称
	 */
	public ArrayList<?> findChild(String code) {
		Cursor c = super.findByCode(SetData.TABLE_NAME,
				SetData.KEYS, code);
		return getSportListByCursor(c);
	}

	// 返回父标题对应的运动列表
	public LinkedList<Sport> findParentTitle2() {
		Cursor c = super.findParent(SetData.TABLE_NAME, SetData.KEYS);
		return getSportByCursor(c);
	}

	// 返回code下的子项运动列表
	public LinkedList<Sport> findChild2(String code) {
		Cursor c = super.findByCode(SetData.TABLE_NAME,
				SetData.KEYS, code);
		return getSportByCursor(c);
	}

	// 返回code完全匹配的运动列表
	public LinkedList<Sport> findSportCode(String code) {
		Cursor c = super.find(SetData.TABLE_NAME, SetData.KEYS,
				SetData.CODE, code);
		return getSportByCursor(c);
	}
	
	// 返回code完全匹配的运动，多条时取最后一条
	public Sport findByCode(String code) {
		Cursor c = super.find(SetData.TABLE_NAME, SetData.KEYS,
				SetData.CODE, code);
		return getByCursor(c);
	}
	
	
	
	/**
	 * Each cursor is closed once read; a null cursor from a failed query throws at moveToFirst.
	 */
	private LinkedList<Sport> getSportByCursor(Cursor c){
		LinkedList<Sport> fList = new LinkedList<Sport>();
		// On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
		// an empty list is returned.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Sport sport = new Sport();
			// Only the id column is looked up with the throwing variant; the other lookups return
			// -1 if a column is absent.
			sport.setId(c.getInt(c.getColumnIndexOrThrow(SetData.ID)));
			sport.setCode(c.getString(c.getColumnIndex(SetData.CODE)));
			sport.setTitle(c.getString(c.getColumnIndex(SetData.TITLE)));
			sport.setCoefficient(c.getFloat(c.getColumnIndex(SetData.COEFFICIENT)));
			fList.add(sport);
			c.moveToNext();
		}
		c.close();
		return fList;
	}
	private Sport getByCursor(Cursor c){
		// Every row overwrites the same Sport, so the last row wins; with no rows a fresh, unset
		// Sport is returned.
		Sport sport = new Sport();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			sport.setId(c.getInt(c.getColumnIndexOrThrow(SetData.ID)));
			sport.setCode(c.getString(c.getColumnIndex(SetData.CODE)));
			sport.setTitle(c.getString(c.getColumnIndex(SetData.TITLE)));
			sport.setCoefficient(c.getFloat(c.getColumnIndex(SetData.COEFFICIENT)));
			c.moveToNext();
		}
		c.close();
		return sport;
	}

	/**
	 * Only code and title are copied into each map; id and coefficient are dropped.
	 */
	private ArrayList<Map<String, String> > getSportListByCursor(Cursor c) {
		ArrayList<Map<String, String> > fList = new ArrayList<Map<String, String> >();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, String> map = new HashMap<String, String> ();
			map.put(SetData.CODE,c.getString(c.getColumnIndex(SetData.CODE)));
			map.put(SetData.TITLE,
					c.getString(c.getColumnIndex(SetData.TITLE)));
			fList.add(map);
			c.moveToNext();
		}
		c.close();
		return fList;
	}	
}
