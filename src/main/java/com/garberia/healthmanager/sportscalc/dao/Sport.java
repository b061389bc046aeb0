/*
 * Holds one sport's energy coefficient per kg per minute together with the body weight and minutes
 * entered, so the energy used is coefficient times weight times time.
 */
package com.garberia.healthmanager.sportscalc.dao;

/**
 * 运动：每公斤体重每分钟的耗能系数，以及输入的体重与时间
 */
public class Sport {
	private int id;
	private String code;
	private String title;
	private double coefficient;
	private float weight;
	/**
	 * Whole minutes; for example, 60 kg for 30 minutes at a coefficient of 0.0583 gives 104.94
	 * kcal.
	 */
	private int time;

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(double coefficient) {
		this.coefficient = coefficient;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
