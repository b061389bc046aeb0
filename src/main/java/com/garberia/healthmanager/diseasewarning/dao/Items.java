/*
 * Holds one warning question as read from storage: its id, parent id, title, the §-separated
 * option list and the lowest risk factor.
 */
package com.garberia.healthmanager.diseasewarning.dao;

/**
 * 大病预警的一道题：content为“选项,风险系数”以§分隔，score_m为最低风险系数
 */
public class Items {
	private int id;
	private int pid;
	private String title;
	private String contents;
	/**
	 * A boxed Float, so it is null until set, and unboxing it then throws.
	 */
	private Float score_m;

	public void setId(int id) {
		this.id = id;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public Float getScore_m() {
		return score_m;
	}

	public void setScore_m(Float score_m) {
		this.score_m = score_m;
	}
}
