/*
 * Lets the user scan a QR code from the register screen and shows the scanned text. A tap on the
 * scan view calls startQrCode, which checks the camera permission first, then the storage read
 * permission, and only when both are granted opens CaptureActivity. Each permission request
 * answers through onRequestPermissionsResult, which calls startQrCode again on a grant, so the
 * checks resume from the top until all pass or one is refused. The scan result returns through
 * onActivityResult under request code 11002 and is written into a text view.
 */
package com.obnevio.general_framework.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.google.zxing.activity.CaptureActivity
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.viewmodel.LoginViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.galvolor.base.R

/**
 * 注册
 */
class RegisterFragment : BaseFragment<LoginViewModel, ViewDataBinding>() {

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, .2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_register

    override fun initView(savedInstanceState: Bundle?) {
        // The listener is attached only if the root view already exists and contains this id;
        // otherwise the null checks skip it without error.
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_rf_scan)?.setOnClickListener {
            startQrCode()
        }
    }

    private fun startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(_mActivity, android.Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, android.Manifest.permission.CAMERA)) {
                // 提示用户开户权限
                Toast.makeText(_mActivity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show()
            }
            // Requested whether or not the hint toast was shown; the answer arrives in
            // onRequestPermissionsResult under 11003.
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 11003)
        } else {
            // 申请文件读写权限
            if (ActivityCompat.checkSelfPermission(_mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        _mActivity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // 提示用户开户权限
                    Toast.makeText(_mActivity, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show()
                }
                requestPermissions(
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    11004
                )
                // Stops here so the scanner isn't opened before the storage answer arrives; a
                // grant re-enters startQrCode from the top.
                return
            }
            // 二维码扫码
            val intent = Intent(_mActivity, CaptureActivity::class.java)
            // Reached only when camera and storage read are both granted; the result comes back to
            // onActivityResult under 11002.
            startActivityForResult(intent, 11002)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or any other request code leaves the text view unchanged.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            val bundle = data?.extras
            // The scanned text is read from the extras under the key "qr_scan_result".
            val qrReg = bundle!!.getString("qr_scan_result")
            view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_rf_scan_text)?.text = qrReg
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both branches look only at the first result, since each request asks for a single
        // permission.
        if (requestCode == 11003) {
            // 摄像头权限申请
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode()
            } else {
                Toast.makeText(_mActivity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show()
            }
        }
        if (requestCode == 11004) {
            // 相册读写权限申请
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode()
            } else {
                Toast.makeText(_mActivity, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun initData() {

    }

}
