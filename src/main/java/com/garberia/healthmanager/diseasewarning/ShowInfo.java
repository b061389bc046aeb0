/*
 * Shows one disease's risk figures and a prescription dialog. onCreate reads total, min, pid and
 * pTitle from the intent extras. It loads the advice text from the string resource named "pre_"
 * plus pid and passes total and min to the vShow view. The button opens the dialog, whose text
 * onCreateDialog builds from those fields and from getTips.
 */
package com.garberia.healthmanager.diseasewarning;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.healthmanager.R;

public class ShowInfo extends Activity {

	private double total = 0;
	private double min = 0;
	private int pid = 0;
    private String pTitle = null;
	private String prescription = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dw_showinfo);
		// getExtras returns null when the intent carries no extras, and the next line would then
		// throw.
		Bundle bundle = this.getIntent().getExtras();
		total = bundle.getDouble("total");
		min = bundle.getDouble("min");
		pid = bundle.getInt("pid");
		pTitle = bundle.getString("pTitle");
        // 根据病种分别进行读取
        int strID = this.getResources().getIdentifier(
                "pre_" + pid, "string",
                "com.garberia.healthmanager");

        prescription = this.getResources()
                .getString(strID);

		Coordinate coordinate = (Coordinate) this
				.findViewById(R.id.vShow);
		coordinate.setData(7, total, min);
		Button button = (Button) this.findViewById(R.id.btnPrescription);
		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// showDialog creates the dialog once through onCreateDialog and reuses it
				// afterwards, so its text reflects the fields as set in onCreate.
				showDialog(1);
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		View tvView = LayoutInflater.from(this).inflate(
				R.layout.dw_prescription, null);
		TextView textView = (TextView) tvView.findViewById(R.id.TextView01);

		StringBuffer tmp = new StringBuffer();
        tmp.append("根据测算,您患  ").append(pTitle).append(" 的风险为 ").append(String.format("%.2f", total)).append(", ");
        tmp.append(getTips(total)).append("通过优化生活方式您可以将患病风险降低到  ").append(String.format("%.2f", min)).append(" 。以下是您的努力方向：\n");

		tmp.append(prescription);
		textView.setText(tmp.toString());
		Dialog dialog = new AlertDialog.Builder(ShowInfo.this)
				.setTitle("您的保健处方").setView(tvView).setNegativeButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();

		return dialog;
	}
	/**
	 * Picks above, at or below average, with 0.9 to 1.1 inclusive counted as average, then appends
	 * a strength by distance from 1: 1.2 gets the mild suffix, 5 the significant one, and 1.0
	 * matches no band and gets none.
	 */
	public String getTips(double score){
    	String tips = "";
    	if(score>1.1)
    		tips = "高于平均水平";
		else if(score>=0.9&&score<=1.1)
			tips = "处于平均水平。";
		else
			tips = "低于平均水平";
		if(score<0.2||score>=7){
    		tips = tips+"（非常显著）。";
    	}
		else if((score>=0.2&&score<0.4)||(score>=3&&score<7))
			tips = tips +"（显著）。";
		else if((score>=0.4&&score<0.7)||(score>=1.5&&score<3))
			tips = tips +"（中度）。";
		else if((score>=0.7&&score<0.9)||(score>=1.1&&score<1.5))
			tips = tips +"（轻度）。";
		return tips;
    }
}
