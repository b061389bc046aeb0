/*
 * Turns DBHelper query cursors on the foods table into Food objects or code/title maps. Each
 * public method runs one DBHelper query for the SetData.KEYS columns. It then passes the cursor to
 * one of three private converters, each of which walks the rows and closes the cursor.
 * Construction goes through DBHelper, so creating a FoodDao opens or first copies the database.
 */
package com.garberia.healthmanager.foodcalc.dao;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class FoodDao extends DBHelper {

	public FoodDao(Context context) {
		super(context);
	}

	/**
	 * Prefix match on code (given code plus at least one character); each map holds only code and
	 * title.
	 */
	public ArrayList<Map<String, String>> findFoodById(String code) {
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS, code);
		return getFoodListByCursor(cursor);
	}

	/**
	 * Matches codes exactly one character longer than the given code.
	 */
	public ArrayList<?> findFoodByCode(String code) {
		Cursor cursor = super.findByCode(SetData.TABLE_NAME, SetData.KEYS, code);
		return getFoodListByCursor(cursor);
	}
	
	/**
	 * Same prefix match as findFoodById, returned as full Food objects.
	 */
	public LinkedList<Food> findFoodById2(String code) {
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS, code);
		return getFoodByCursor(cursor);
	}
	
	public LinkedList<Food> findFoodTitle(String title) {
		Cursor cursor = super.findByTitle(SetData.TABLE_NAME, SetData.KEYS,
				title);
		return getFoodByCursor(cursor);
	}
	/**
	 * Exact equality on the code column; the list holds every row with that code.
	 */
	public LinkedList<Food> findFoodCode(String code) {
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS,
				SetData.CODE, code);
		return getFoodByCursor(cursor);

	}
	public Food findByCode(String code) {
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS,
				SetData.CODE, code);
		return getByCursor(cursor);

	}
		

	private LinkedList<Food> getFoodByCursor(Cursor cursor) {
		LinkedList<Food> fList = new LinkedList<Food>();
		// A null cursor from a failed query throws here.
		cursor.moveToFirst();
		// On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
		// an empty list returned.
		while (!cursor.isAfterLast()) {
			Food food = new Food(); 
			// Only _id uses getColumnIndexOrThrow, so a missing _id column fails at once.
			food.setId(cursor
					.getInt(cursor.getColumnIndexOrThrow(SetData.ID)));
			food.setCode(cursor.getString(cursor.getColumnIndex(SetData.CODE)));
			food.setTitle(cursor.getString(cursor.getColumnIndex(SetData.TITLE)));
			food.setCalories(cursor.getFloat(cursor.getColumnIndex(SetData.CALORIES)));
			food.setProtein(cursor.getFloat(cursor.getColumnIndex(SetData.PROTEIN)));
			food.setFat(cursor.getFloat(cursor.getColumnIndex(SetData.FAT)));
			food.setCarbohydrate(cursor.getFloat(cursor.getColumnIndex(SetData.CARBOHYDRATE)));
			fList.add(food);
			cursor.moveToNext();
		}
		cursor.close();
		return fList;
	}
	
/**
 * Fills one Food, rewriting its fields for each row, so with several matches the last row wins.
 * With none, the Food comes straight from its no-argument constructor.
 */
private Food getByCursor(Cursor cursor) {
		Food food = new Food(); 
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			food.setId(cursor
					.getInt(cursor.getColumnIndexOrThrow(SetData.ID)));
			food.setCode(cursor.getString(cursor.getColumnIndex(SetData.CODE)));
			food.setTitle(cursor.getString(cursor.getColumnIndex(SetData.TITLE)));
			food.setCalories(cursor.getFloat(cursor.getColumnIndex(SetData.CALORIES)));
			food.setProtein(cursor.getFloat(cursor.getColumnIndex(SetData.PROTEIN)));
			food.setFat(cursor.getFloat(cursor.getColumnIndex(SetData.FAT)));
			food.setCarbohydrate(cursor.getFloat(cursor.getColumnIndex(SetData.CARBOHYDRATE)));
			cursor.moveToNext();
		}
		cursor.close();
		return food;
	}
	
	private ArrayList<Map<String, String>> getFoodListByCursor(Cursor cursor) {
		ArrayList<Map<String, String>> fList = new ArrayList<Map<String, String>>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Maps are keyed by the column names "code" and "title".
			Map<String, String> map = new HashMap<String, String>();
			map.put(SetData.CODE, cursor.getString(cursor
					.getColumnIndex(SetData.CODE)));
			map.put(SetData.TITLE,
					cursor.getString(cursor.getColumnIndex(SetData.TITLE)));
			fList.add(map);
			cursor.moveToNext();
		}
		cursor.close();
		return fList;
	}

}
