/*
 * Shows a full-screen prompt that explains one permission group and then requests it, choosing the
 * group from an integer argument. newInstance stores the type in the arguments bundle, initView
 * reads it back into permissionType and fills the title, description and icon, and initData wires
 * the close and authorization buttons. The request callbacks share three counters and a list of
 * results, which decide once three results have arrived whether to show a success toast or call
 * getAppDetailSettingIntent. Each decided outcome ends by popping this fragment, and successful
 * location and phone grants also call KPSDK.initKP.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.App
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.util.checkedAndroid_Q
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_to_grant_authorization.*
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * The view model and binding type parameters are only passed to BaseImgFragment; this class reads
 * its views through the synthetic layout imports.
 */
class ToGrantAuthorizationFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    /**
     * 权限类型（1录音存储 2定位 3电话）
     */
    private var permissionType: Int = 0
    /**
     * Number of per-permission results that came back granted.
     */
    private var permissionCount = 0
    /**
     * Number of denials where the system would still show a rationale, meaning the user can be
     * asked again.
     */
    private var rationaleCount = 0
    /**
     * Despite its name, this counts denials where shouldShowRequestPermissionRationale was false,
     * the case the code treats as "don't ask again".
     */
    private var shouldShowRequestPermissionRationale = 0
    /**
     * Holds every Permission result received, so its size tells when all three permissions of one
     * request have reported back.
     */
    private val permissionList = arrayListOf<Permission>()

    /**
     * Colours the status bar with the layout background and uses dark status and navigation icons
     * so they stay visible on the light bars.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
                .statusBarColor(R.color.bg_layout)
                .barColor(com.galvolor.base.R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
    }

    /**
     * Makes this screen slide in and out vertically instead of using the default horizontal
     * animation.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    companion object {
        /**
         * The type must be 1, 2 or 3 to match a branch in initView and initData; any other value
         * leaves the texts unset and wires only the close button.
         */
        fun newInstance(type: Int): ToGrantAuthorizationFragment {
            val fragment = ToGrantAuthorizationFragment()
            val bundle = Bundle()
            bundle.putInt("permissionType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_to_grant_authorization
    }

    /**
     * With no arguments permissionType stays 0, so none of the branches below run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            permissionType = it.getInt("permissionType")
        }

        when (permissionType) {
            1 -> {
                tv_tgaf_permission_name?.text = "录音、存储授权"
                tv_tgaf_permission_desc?.text = "为提升本出行平台安全能力、更好地处理出行平台的司乘纠纷，我们将通过软件或硬件设备录取您行程中的车内环境声音信息（包括您 及车上人员交谈或肢体动作产生的声音）保存以便提供凭证。"
                iv_tgaf_icon?.setBackgroundResource(R.drawable.permisson_recoder_icon)
            }
            2 -> {
                tv_tgaf_permission_name?.text = "定位授权"
                tv_tgaf_permission_desc?.text = "获得您的允许后，我们会通过IP地址、 GPS以及能够提供相关信息的其他传感器来获取您的位置信息，以便定位您的位置，为您发送附近的订单或者提供其他服务。如果您拒绝出行平台获取位置信息，您将无法 作为驾驶员用户使用出行平台服务。"
                iv_tgaf_icon?.setBackgroundResource(R.drawable.permisson_location_icon)
            }
            3 -> {
                tv_tgaf_permission_name?.text = "电话权限授权"
                tv_tgaf_permission_desc?.text = "获得您的允许后，我们的导航可语音播报"
                iv_tgaf_icon?.setBackgroundResource(R.drawable.permisson_recoder_icon)
            }
        }

    }

    override fun initData() {
        // throttleFirst lets one click through and drops any further clicks within the next
        // second, so a double tap cannot pop twice.
        btn_tgaf_close.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    pop()
                }

        when (permissionType) {
            //录音存储授权
            1 -> {
                // Unlike type 3, the request for types 1 and 2 waits for the authorization button.
                btn_tgaf_authorization.clicks()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            // requestEach emits one Permission per requested name, so this
                            // callback runs three times for one request.
                            RxPermissions(this)
                                    .requestEach(
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                    ?.subscribe {
                                        // Each result lands in exactly one of the three counters,
                                        // so once the list holds three items the counters sum to
                                        // three.
                                        permissionList.add(it)
                                        if (it.granted) {// 用户已经同意该权限
                                            permissionCount++
                                        } else if (!it.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，并且选中『不再询问』
                                            shouldShowRequestPermissionRationale++
                                        } else {// 用户拒绝了该权限，没有选中『不再询问』（Ask Never Again）,（以后还需要向用户申请这个权限）

                                            rationaleCount++
                                        }
                                        if (permissionList.size == 3) {
                                            // Example: audio granted, read storage denied with
                                            // "don't ask again", write storage denied normally
                                            // gives 1, 1 and 1, so the second branch runs and
                                            // getAppDetailSettingIntent is called.
                                            if (permissionCount == 3) {
                                                XToast.showCustomToast(_mActivity, "录音存储权限授权成功")
                                                pop()
                                            } else if (shouldShowRequestPermissionRationale >= 1) {
                                                getAppDetailSettingIntent()
                                                pop() // 用户按了『不再询问』还申请该权限，需要引导用户去系统设置里面设置

                                            } else {
                                                // Both branches here call getAppDetailSettingIntent
                                                // and pop, so rationaleCount does not change the
                                                // outcome for type 1.
                                                if (rationaleCount > 1) {
                                                    getAppDetailSettingIntent()
                                                    pop()
                                                } else {
                                                    getAppDetailSettingIntent()
                                                    pop()
                                                }
                                            }
                                        }
                                    }
                        }
            }
            //定位授权
            2 -> {
                btn_tgaf_authorization.clicks()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            if (checkedAndroid_Q()) {
                                // requestEachCombined folds all three answers into one Permission
                                // whose granted flag is true only when every one of them was
                                // granted.
                                RxPermissions(this).requestEachCombined(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )?.subscribe {
                                    // If the combined result is not granted, the three self-checks
                                    // can still accept the case where every permission is already
                                    // held; otherwise the settings path runs.
                                    if (it?.granted == true || ((ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                                    && (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                                    && (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))) {
                                        XToast.showCustomToast(_mActivity, "定位授权成功")
                                        KPSDK.initKP(App.CONTEXT, _mActivity)
                                        pop()
                                    } else {
                                        getAppDetailSettingIntent()
                                        pop()
                                    }
                                }
                            } else {
                                // This path asks for coarse instead of background location and
                                // decides with the same per-result counting as type 1.
                                RxPermissions(this)
                                        .requestEach(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                        ?.subscribe {
                                            permissionList.add(it)
                                            if (it.granted) {// 用户已经同意该权限
                                                permissionCount++
                                            } else if (!it.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，并且选中『不再询问』
                                                shouldShowRequestPermissionRationale++
                                            } else {// 用户拒绝了该权限，没有选中『不再询问』（Ask Never Again）,（以后还需要向用户申请这个权限）

                                                rationaleCount++
                                            }
                                            if (permissionList.size == 3) {
                                                if (permissionCount == 3) {
                                                    XToast.showCustomToast(_mActivity, "定位授权成功")
                                                    KPSDK.initKP(App.CONTEXT, _mActivity)
                                                    pop()
                                                } else if (shouldShowRequestPermissionRationale >= 1) {
                                                    getAppDetailSettingIntent()
                                                    pop() // 用户按了『不再询问』还申请该权限，需要引导用户去系统设置里面设置

                                                } else {
                                                    // Unlike type 1, more than one re-askable denial
                                                    // here pops without calling
                                                    // getAppDetailSettingIntent; with one it calls it
                                                    // first.
                                                    if (rationaleCount > 1) {
                                                        pop()
                                                    } else {
                                                        getAppDetailSettingIntent()
                                                        pop()
                                                    }
                                                }
                                            }
                                        }
                            }
                        }
            }

            // For type 3 the request starts as soon as initData runs, without a button click, and
            // nothing is requested when checkedAndroid_Q returns false.
            3 -> {
                // 安卓10及以上版本获取电话状态权限
                if (checkedAndroid_Q()) {
                    // A combined result for a single permission mirrors that permission; the
                    // checkSelfPermission branch below still treats an already-held permission as
                    // success.
                    RxPermissions(this).requestEachCombined(Manifest.permission.READ_PHONE_STATE)?.subscribe {
                        if (it?.granted == true) {
                            XToast.showCustomToast(_mActivity, "电话权限授权成功")
                            KPSDK.initKP(App.CONTEXT, _mActivity)
                            pop()
                        } else if (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            XToast.showCustomToast(_mActivity, "电话权限授权成功")
                            KPSDK.initKP(App.CONTEXT, _mActivity)
                            pop()
                        } else {
                            getAppDetailSettingIntent()
                            pop()
                        }
                    }
                }
            }

        }


    }

    /**
     * The upload callbacks are left empty; this screen takes no action on upload results.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

}
