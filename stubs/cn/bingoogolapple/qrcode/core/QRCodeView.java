/*
 * Stand-in for BGA QRCode's scanner view, which no registry serves. A camera is a device: there
 * is none here. The view shows its scan box and keeps whether the "camera" is open and spotting;
 * scan(code) stands for the camera reading a code and hands it to the delegate while spotting.
 * Only the members the app calls, plus scan(code) for tests.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
  public interface Delegate {
    void onScanQRCodeSuccess(String result);

    void onCameraAmbientBrightnessChanged(boolean isDark);

    void onScanQRCodeOpenCameraError();
  }

  private final ScanBoxView scanBoxView;
  private Delegate delegate;
  private boolean cameraOpen;
  private boolean spotting;

  public QRCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    scanBoxView = new ScanBoxView(context);
    scanBoxView.setVisibility(GONE);
    addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  public ScanBoxView getScanBoxView() {
    return scanBoxView;
  }

  public void startCamera() {
    // Only sets a flag; the real BGA QRCodeView opens the device camera here.
    cameraOpen = true;
  }

  public void stopCamera() {
    stopSpot();
    cameraOpen = false;
  }

  public void startSpot() {
    startCamera();
    spotting = true;
  }

  public void startSpotAndShowRect() {
    startSpot();
    scanBoxView.setVisibility(VISIBLE);
  }

  public void stopSpot() {
    spotting = false;
  }

  public void onDestroy() {
    stopCamera();
    delegate = null;
  }

  /** The camera read [code]: the delegate gets it while spotting; returns whether it did. */
  public boolean scan(String code) {
    if (!spotting || delegate == null) {
      return false;
    }
    delegate.onScanQRCodeSuccess(code);
    return true;
  }
}
