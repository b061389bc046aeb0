/*
 * Carries one food's nutrients per 100 g together with the weight in grams entered for it; with
 * both, one food's total for a nutrient is its value times weight divided by 100.
 */
package com.garberia.healthmanager.foodcalc.dao;

/**
 * 食物：每100克的热量、蛋白质、脂肪、碳水化合物，以及输入的重量
 */
public class Food {
	private int id;
	private String code;
	private String title;
	private float calories;
	private float protein;
	private float fat;
	private float carbohydrate;
	/**
	 * Grams entered by the user; for example, 200 g of a food with 346 kcal per 100 g gives 692
	 * kcal.
	 */
	private float weight;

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

	public float getCalories() {
		return calories;
	}

	public void setCalories(float calories) {
		this.calories = calories;
	}

	public float getProtein() {
		return protein;
	}

	public void setProtein(float protein) {
		this.protein = protein;
	}

	public float getFat() {
		return fat;
	}

	public void setFat(float fat) {
		this.fat = fat;
	}

	public float getCarbohydrate() {
		return carbohydrate;
	}

	public void setCarbohydrate(float carbohydrate) {
		this.carbohydrate = carbohydrate;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
