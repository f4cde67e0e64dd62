/* Stand-in for BGA QRCode's scan box: see QRCodeView. A framed box showing the tip text. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {
  private String tipText = "将条码放入框内，即可自动扫描";

  public ScanBoxView(Context context) {
    super(context);
    GradientDrawable frame = new GradientDrawable();
    frame.setStroke(4, Color.GREEN);
    setBackground(frame);
    setGravity(Gravity.CENTER);
    setTextColor(Color.WHITE);
    setText(tipText);
  }

  public String getTipText() {
    return tipText;
  }

  public void setTipText(String tipText) {
    this.tipText = tipText;
    setText(tipText);
  }
}
