/*
 * Reads rows of the single table into Items objects. The _id values of rows with pid 0 serve as
 * the pid values that getItemsByIndex looks up, and each row is mapped into an Items object.
 */
package com.garberia.healthmanager.diseasewarning.dao;

import android.content.Context;
import android.database.Cursor;

import java.util.LinkedList;

public class ItemsDao extends DBHelper {

	public ItemsDao(Context context) {
		super(context);
	}

	public LinkedList<Integer> getPID() {
		// Collects the _id of every row with pid 0, in the order the query returns them.
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS, "pid", 0);
		LinkedList<Integer> lInteger = new LinkedList<Integer>();
		int idIndex = cursor.getColumnIndex("_id");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			lInteger.add(cursor.getInt(idIndex));
			cursor.moveToNext();
		}
		cursor.close();
		return lInteger;
	}

	public LinkedList<Items> getItemsByPid(int pid) {
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS, "pid", pid);
		return getItemsByCursor(cursor);
	}

	public LinkedList<Items> getItemsById(int _id) {
		Cursor cursor = super.find(SetData.TABLE_NAME, SetData.KEYS, "_id", _id);
		return getItemsByCursor(cursor);
	}

	public LinkedList<Items> getItemsByCursor(Cursor cursor) {
		LinkedList<Items> lItems = new LinkedList<Items>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Items items = new Items();
			// _id, content and s_m must exist, or getColumnIndexOrThrow throws; s_m is read as a
			// float, and the cursor is closed after the loop.
			items.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			items.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
			items.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			items.setContents(cursor
					.getString(cursor.getColumnIndexOrThrow("content")));
			items.setScore_m(cursor.getFloat(cursor
					.getColumnIndexOrThrow("s_m")));

			lItems.add(items);
			cursor.moveToNext();
		}
		cursor.close();
		return lItems;
	}

	public LinkedList<Items> getItemsByIndex(int index) {
		LinkedList<Integer> lInteger = getPID();
		// If the pid-0 rows have _id 3 and 8, index 1 gives 8 and then the rows with pid 8; an
		// index past the list throws.
		int id = lInteger.get(index);
		return getItemsByPid(id);
	}

}
