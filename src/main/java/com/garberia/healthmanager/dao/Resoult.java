/*
 * Application subclass, so one instance lives for the whole process, and every activity that
 * reaches it through getApplication sees the same food and sport lists, mode string and answer
 * progress.
 */
package com.garberia.healthmanager.dao;

import android.app.Application;

import com.garberia.healthmanager.foodcalc.dao.Food;
import com.garberia.healthmanager.sportscalc.dao.Sport;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * 全局数据：食物与运动计算的列表，决策树的当前节点，大病预警的答题进度
 */
public class Resoult extends Application {
	/** 食物营养成分计算中已选的食物 */
	public LinkedList<Food> flist;
	/** 运动耗能计算中已选的运动 */
	public LinkedList<Sport> slist;
	/** 运动耗能计算的方式："choose"或"add" */
	public String type;

	/**
	 * Progress counters that callers read and write; nothing here checks their range.
	 */
	private int stepId;
	private int startId;
	private int index;
	/**
	 * A fixed 25 by 10 grid; getSelected hands out this same array, so writes through it change
	 * the shared state, and setSelected replaces it wholesale.
	 */
	private boolean[][] selected = new boolean[25][10];
	/**
	 * Backed by Hashtable, so a null key or value passed to put throws NullPointerException.
	 */
	private Dictionary<Integer, Double> scores = new Hashtable<Integer, Double>();
	private Dictionary<Integer, Double> mscores = new Hashtable<Integer, Double>();

	public int getStepId() {
		return stepId;
	}

	public void setStepId(int stepId) {
		this.stepId = stepId;
	}

	public int getStartId() {
		return startId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean[][] getSelected() {
		return selected;
	}

	public void setSelected(boolean[][] selected) {
		this.selected = selected;
	}

	public Dictionary<Integer, Double> getScores() {
		return scores;
	}

	public void setScores(Dictionary<Integer, Double> scores) {
		this.scores = scores;
	}

	public Dictionary<Integer, Double> getMscores() {
		return mscores;
	}

	public void setMscores(Dictionary<Integer, Double> mscores) {
		this.mscores = mscores;
	}
}
