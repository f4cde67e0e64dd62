/*
 * Runs a barcode and QR scanning screen built on a QRCodeView, with this activity as the view's
 * delegate for results, camera errors and brightness changes. The camera starts in onStart and
 * stops in onStop, and the view is released in onDestroy. Each decoded code shows a toast,
 * vibrates and pauses spotting for three seconds, then is looked up through ContentScannerManager.
 * Found content opens a result screen and closes this one, while an empty or failed lookup shows a
 * snackbar and scanning goes on.
 */
package com.rendatra.kunpeng.buz.scancode

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.content.ContentScanResultActivity
import com.rendatra.kunpeng.buz.content.ContentScanResultListActivity
import com.rendatra.kunpeng.databinding.ActivityScannerBinding
import com.rendatra.kunpeng.support.content.ContentScannerManager
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ScannerActivity : BaseActivity(), QRCodeView.Delegate {
    var TAG: String = ScannerActivity::class.java.simpleName

    lateinit var mActivityScannerBinding: ActivityScannerBinding

    /**
     * Holds the latest resume timer. Each successful scan replaces it, and AutoDispose ends the
     * timer at ON_DESTROY.
     */
    lateinit var scanDelayDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityScannerBinding = DataBindingUtil.setContentView(this, R.layout.activity_scanner)
        initToolbar()
        initView()
        initObserve()
        initData()
    }


    private fun initToolbar() {
        val toolbar = mActivityScannerBinding.iToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = "扫一扫"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        mActivityScannerBinding.zxingview.setDelegate(this)
    }

    private fun initObserve() {

    }

    private fun initData() {
    }

    /**
     * Pairs with onStop, so every return to the screen reopens the camera and restarts spotting
     * with the scan box shown.
     */
    override fun onStart() {
        super.onStart()
        mActivityScannerBinding.zxingview.startCamera()
        mActivityScannerBinding.zxingview.startSpotAndShowRect()
    }

    override fun onScanQRCodeSuccess(code: String?) {
        Toast.makeText(this, "扫描结果:" + code, Toast.LENGTH_SHORT).show()

        vibrate()

        // Spotting stops before the lookup so that the same code is not decoded again while the
        // timer and the lookup run.
        mActivityScannerBinding.zxingview.stopSpot()

        // Resume spotting after a short pause
        scanDelayDisposable = Observable.timer(3, TimeUnit.SECONDS).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe({
            mActivityScannerBinding.zxingview.startSpot()
        }, { e ->
            Logger.w("ScannerActivity [onScanQRCodeSuccess] error: ${e.message}")
        })
        processScanResult(code)
    }

    private fun processScanResult(code: String?) {
        // A null code gets only the toast and vibration, with no lookup.
        code?.let {
            // retry(3) resubscribes after an error up to three times, so a code gets at most four
            // attempts before the error branch runs. The subscription stops at ON_DESTROY.
            ContentScannerManager.instance.scan(it).retry(3).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe({
                // One match opens its detail screen, and more than one open the list along with
                // the code. Either way this activity finishes, while an empty result keeps the
                // scanner open.
                if (it.size > 0) {
                    if (it.size == 1) {
                        startActivity(ContentScanResultActivity.newIntent(this, it[0]))
                    } else {
                        startActivity(ContentScanResultListActivity.newIntent(this, code, it))
                    }
                    this@ScannerActivity.finish()
                } else {
                    Snackbar.make(mActivityScannerBinding.container, "对应条码: $code 未在云端检索到内容", Snackbar.LENGTH_SHORT).show()
                }
            }, {
                Snackbar.make(mActivityScannerBinding.container, "对应条码: $code 未在云端检索到内容", Snackbar.LENGTH_SHORT).show()
            })
        }
    }

    /**
     * The hint is appended only once and is removed by cutting the tip at its first occurrence.
     * For a tip "A", dark gives "A" followed by the hint, and bright turns it back into "A".
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val zxingview = mActivityScannerBinding.zxingview
        val scanBoxView = zxingview.scanBoxView
        val tipText = scanBoxView.tipText
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                scanBoxView.setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                scanBoxView.setTipText(tipText.substring(0, tipText.indexOf(ambientBrightnessTip)))
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show()
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onStop() {
        mActivityScannerBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the scanning view's own resources before the activity is torn down.
        mActivityScannerBinding.zxingview.onDestroy()
        super.onDestroy()
    }
}
