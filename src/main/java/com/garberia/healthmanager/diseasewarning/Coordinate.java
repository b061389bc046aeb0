/*
 * Draws a risk chart on a white background: a vertical axis labelled from 7 down to 0.4, a
 * horizontal axis, and three stacked bars for the values the_h, the_c and the_m. onDraw sets out
 * seven equal-height bands and three equal-width columns, then calls drawRect once per bar.
 * drawRect fills the bar band by band, with one colour per band. It uses drawHeight to place the
 * top inside the band that holds the value. The three values come from the first constructor or
 * from setData; the XML constructor keeps the field defaults.
 */
package com.garberia.healthmanager.diseasewarning;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.View;

/**
 * 风险坐标
 * 
 */
public class Coordinate extends View {
	/**
	 * Used as the text size and also as a vertical offset when the axis labels are laid out.
	 */
	private float dh = 16;// 设置字体高度
	private Paint paint;
	/**
	 * Defaults that the XML constructor keeps until setData replaces them.
	 */
	private double the_h = 7;
	private double the_c = 1.1;
	private double the_m = 1.1;

	/**
	 * 用于 new 方式
	 * 
	 * @param con
	 * @param the_h
	 * @param the_c
	 * @param the_m
	 */
	public Coordinate(Context con, double the_h, double the_c, double the_m) {
		super(con);
		this.the_h = the_h;
		this.the_c = the_c;
		this.the_m = the_m;
		init();
	}

	/**
	 * 用于 xml方式
	 * 
	 * @param con
	 * @param attr
	 */
	public Coordinate(Context con, AttributeSet attr) {
		super(con, attr);
		init();
	}

	/**
	 * 初始化 画笔Paint
	 */
	private void init() {

		// This paint is handed to drawRect, which changes its colour, so onDraw sets it back to
		// black before drawing the x-axis arrow.
		paint = new Paint();// 创建画笔
		paint.setAntiAlias(true);

		paint.setTextAlign(Align.RIGHT);// 对齐方式
		paint.setTextSize(dh);

		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);

	}

	/**
	 * 设置 数据参数
	 */
	public void setData(double the_h, double the_c, double the_m) {
		// Only stores the values and does not request a redraw; the new bars appear at the next
		// onDraw.
		this.the_h = the_h;
		this.the_c = the_c;
		this.the_m = the_m;
	}

	/**
	 * 重写测量
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 重写绘制方法
	 */
	protected void onDraw(Canvas canvas) {

		// Plot height above the x-axis. The 90 pixels below it hold the column captions.
		float h = this.getHeight() - this.getPaddingBottom()-90;// 高度 不包含底部标尺高度
		float w = this.getWidth() - 120;// 宽度
		// Each of the seven bands gets the same height whatever its numeric span, e.g. h = 700
		// gives eh = 100 for both 0–0.4 and 3–7.
		float eh = h / 7 ;// 单个高度
		// Column width. Each bar is drawn ew/2 wide, ending at the right edge of its column.
		float ew = w / 3;// 单个宽度

		canvas.drawColor(Color.WHITE);

		// The translations add up: each drawing step below is placed relative to the origin left
		// by the previous translate.
		canvas.translate(50, dh + 10);
		canvas.drawText("风险值", 20, 0, paint);// 写上风险值
		canvas.translate(-10, dh + 20);

		// 画 Y轴标尺
		canvas.drawText("7", 0, -10, paint);// 写上7

		canvas.drawText("高", 0, dh - 10, paint);// 写上高

		canvas.drawText("3", 0, eh - 10, paint);// 写上3

		canvas.drawText("1.5", 0, eh * 2 - 10, paint);

		canvas.drawText("1.1", 0, eh * 3 - 10, paint);
		canvas.drawText("平均", 0, eh * 3 + dh - 10, paint);

		canvas.drawText("0.9", 0, eh * 4 - 10, paint);

		canvas.drawText("0.7", 0, eh * 5 - 10, paint);

		canvas.drawText("0.4", 0, eh * 6 - 10, paint);
		canvas.drawText("低", 0, eh * 6 + dh - 10, paint);
		canvas.translate(10, -dh);
		// 画 Y轴
		canvas.drawLine(5, -10, 0, 0, paint);// 箭头左线
		canvas.drawLine(5, -10, 10, 0, paint);// 箭头右线
		canvas.drawLine(5, -10, 5, this.getHeight() - this.getPaddingBottom()-90, paint);// y轴
		
		// 画 X轴
		canvas.drawLine(5,this.getHeight() - this.getPaddingBottom()-90,  this.getWidth()-90,this.getHeight() - this.getPaddingBottom()-90,paint);

		// 画x轴标尺
		canvas.translate(0, this.getHeight() - this.getPaddingBottom() - 90+dh + 10);
		
		canvas.drawText("风险参考", ew , 0, paint);
		canvas.drawText("当前风险", 2 * ew , 0, paint);
		canvas.drawText("最低风险", 3 * ew , 0, paint);
		// After this step the origin sits on the x-axis line, so the bars start at y = 0 and grow
		// towards negative y.
		canvas.translate(0, -dh -10);

		// 画参考坐标
		drawRect(canvas, ew - ew / 2, eh, ew, 0, paint, the_h);
		// 当前风险
		drawRect(canvas, 2 * ew - ew / 2, eh, 2 * ew, 0, paint, the_c);
		// 最小风险
		drawRect(canvas, 3 * ew - ew / 2, eh, 3 * ew, 0, paint, the_m);

		// 画x轴箭头
		paint.setColor(Color.BLACK);
		// Moves to the right end of the x-axis to draw its arrowhead.
		canvas.translate(this.getWidth() - 90, 0);
		canvas.drawLine(0, 0, -10, -5, paint);
		canvas.drawLine(0, 0, -10, 5, paint);

		super.onDraw(canvas);

	}

	/**
	 * 绘制坐标数据点 画矩形
	 * 
	 * left top right bottom
	 * 
	 * @param cs
	 * @param l
	 * @param t
	 * @param r
	 * @param b
	 * @param pt
	 */
	public void drawRect(Canvas cs, float l, float t, float r, float b,
			Paint pt, double the_tem) {

		// Bottom of the next segment to fill; after each band it becomes that band's top, so the
		// segments stack.
		float h = b;

		Paint p2 = new Paint();
		p2.setAntiAlias(true);// 消除锯齿

		p2.setTextAlign(Align.RIGHT);// 对齐方式

		p2.setColor(Color.BLACK);

		Paint p = pt;
		// Band i covers 0–0.4, 0.4–0.7, 0.7–0.9, 0.9–1.1, 1.1–1.5, 1.5–3 and 3–7. A value above
		// the band fills it fully. A value inside it fills part of it and prints the value. A
		// value below it draws nothing. E.g. 1.0 with t = 100: bands 0 to 2 fill to -300, then
		// band 3 reaches -300 + 0.1 * (-100 / 0.2) = -350.
		for (int i = 0; i < 7; i++) {
			// Negative because the bars grow upward from the axis at y = 0.
			float hTmp = -t;
			p = pt;
			switch (i) {
			case 0:

				if (the_tem > 0.4) {
					p.setColor(Color.BLUE);
				} else {
					if (the_tem > 0) {
						p.setColor(Color.BLUE);

						hTmp = drawHeight(the_tem, hTmp);
						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				// Band 0 is the only band drawn without a value check.
				cs.drawRect(l, hTmp, r, h, p);

				break;

			case 1:

				if (the_tem > 0.7) {
					p.setColor(0xffaddbe8);
					// Full band: the top sits i + 1 band heights above the axis.
					hTmp = hTmp * 2;
				} else {
					if (the_tem > 0.4) {
						p.setColor(0xffaddbe8);
						// Partial band: the top is the full bands below plus the fraction that
						// drawHeight returns.
						hTmp = hTmp + drawHeight(the_tem, hTmp);

						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				if (the_tem > 0.4) {
					cs.drawRect(l, hTmp, r, h, p);
				}

				break;
			case 2:

				if (the_tem > 0.9) {
					p.setColor(0xfff5ee94);

					hTmp = hTmp * 3;
				} else {
					if (the_tem > 0.7) {
						p.setColor(0xfff5ee94);
						hTmp = hTmp * 2 + drawHeight(the_tem, hTmp);
						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				if (the_tem > 0.7) {
					cs.drawRect(l, hTmp, r, h, p);
				}

				break;
			case 3:
				if (the_tem > 1.1) {
					p.setColor(0xff00ff00);

					hTmp = hTmp * 4;
				} else {
					if (the_tem > 0.9) {
						p.setColor(0xff00ff00);
						hTmp = hTmp * 3 + drawHeight(the_tem, hTmp);
						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				if (the_tem > 0.9) {
					cs.drawRect(l, hTmp, r, h, p);
				}

				break;
			case 4:
				if (the_tem > 1.5) {
					p.setColor(0xffffff00);

					hTmp = hTmp * 5;
				} else {
					if (the_tem > 1.1) {
						p.setColor(0xffffff00);
						hTmp = hTmp * 4 + drawHeight(the_tem, hTmp);
						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				if (the_tem > 1.1) {
					cs.drawRect(l, hTmp, r, h, p);
				}

				break;
			case 5:
				if (the_tem > 3) {
					p.setColor(0xffef822c);
					hTmp = hTmp * 6;
				} else {
					if (the_tem > 1.5) {
						p.setColor(0xffef822c);
						hTmp = hTmp * 5 + drawHeight(the_tem, hTmp);
						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				if (the_tem > 1.5) {
					cs.drawRect(l, hTmp, r, h, p);
				}

				break;
			case 6:
				// Values above 7 fill the top band and still print the number above it.
				if (the_tem > 7) {
					p.setColor(0xffff0000);
					hTmp = hTmp * 7;
					cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

				} else {
					if (the_tem > 3) {
						p.setColor(0xffff0000);
						hTmp = hTmp * 6 + drawHeight(the_tem, hTmp);
						cs.drawText(String.format("%.2f", the_tem), r, hTmp - 5, p2);

					}
				}
				if (the_tem > 3) {
					cs.drawRect(l, hTmp, r, h, p);
				}

				break;
			}
			h = hTmp;

		}

	}

	/**
	 * Maps the value's position inside its band to an offset, using the band limits from drawRect.
	 * With n = -eh the result is negative, e.g. 0.55 gives (0.15) * (n / 0.3) = n / 2, half a band
	 * up. Values at or below 0 or above 7 give 0.
	 */
	public float drawHeight(double the_tem, float n) {
		float height = 0f;
		if (the_tem > 0 && the_tem <= 0.4) {
			height = (float) ((n / 0.4) * (the_tem));

		} else if (the_tem > 0.4 && the_tem <= 0.7) {
			height = (float) ((the_tem - 0.4) * (n / 0.3));
		} else if ((the_tem <= 0.9) && (the_tem > 0.7)) {
			height = (float) ((the_tem - 0.7) * (n / 0.2));
		} else if ((the_tem > 0.9) && (the_tem <= 1.1)) {
			height = (float) ((the_tem - 0.9) * (n / 0.2));
		} else if ((the_tem <= 1.5) && (the_tem > 1.1)) {
			height = (float) ((the_tem - 1.1) * (n / 0.4));
		} else if ((the_tem > 1.5) && (the_tem <= 3)) {
			height = (float) ((the_tem - 1.5) * (n / 1.5));
		} else if ((the_tem > 3) && (the_tem <= 7)) {
			height = (float) ((the_tem - 3) * (n / 4));
		} else {
			height = 0;
		}

		return height;
	}
}
