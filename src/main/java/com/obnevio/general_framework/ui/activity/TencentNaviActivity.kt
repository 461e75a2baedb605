/*
 * Shows a driving navigation screen backed by the Tencent navigation SDK. initView gets a drive
 * navigator, inflates the view stub in driving mode, adds a drive view layer, sets a TTS player,
 * binds the navigator to the view and registers an observer that closes the screen once navigation
 * stops. initData then starts navigation on the intent's route id. Each activity lifecycle
 * callback is passed on to the root layer, and onDestroy undoes the setup: it removes the layer,
 * stops speech, unbinds, stops navigation and unregisters the observer.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.viewmodel.HeatMapViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.layer.NavigatorLayerRootDrive
import com.tencent.navix.api.layer.NavigatorViewStub
import com.tencent.navix.api.model.NavRouteReqParam
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver
import com.tencent.navix.tts.DefaultTTSPlayer
import com.tencent.navix.tts.api.TTSPlayer
import com.tencent.navix.ui.NavigatorLayerViewDrive
import com.ydzx.driver.R
import java.util.concurrent.TimeUnit

class TencentNaviActivity : BaseActivity<HeatMapViewModel, ViewDataBinding>() {
    private var navigatorDrive: NavigatorDrive? = null

    private var layerDrive: NavigatorLayerRootDrive? = null

    private var viewDrive: NavigatorLayerViewDrive? = null

    override fun initView(savedInstanceState: Bundle?) {
        navigatorDrive = NavigatorZygote.with(this).navigator(
            NavigatorDrive::class.java
        )
        val navigatorViewStub = findViewById<NavigatorViewStub>(
            R.id.navigator_view_stub
        )
        navigatorViewStub.setTravelMode(NavRouteReqParam.TravelMode.TravelModeDriving)
        navigatorViewStub.inflate()
        // The stub was set to driving mode before inflating, so its view is cast to the drive root
        // layer; a view of any other type would throw ClassCastException here.
        layerDrive = navigatorViewStub.getNavigatorView() as NavigatorLayerRootDrive
        viewDrive = NavigatorLayerViewDrive(this)
        layerDrive?.addViewLayer(viewDrive)
        // The !! calls throw if navigator() returned null, so this setup never runs silently
        // without a navigator.
        navigatorDrive!!.setTTSPlayer(DefaultTTSPlayer())
        navigatorDrive!!.bindView(layerDrive)
        // driveObserver is a property initializer, so it already exists when this runs even though
        // it is declared further down.
        navigatorDrive!!.registerObserver(driveObserver)

        initListener()

    }

    fun initListener(){
        val llCommonBack = findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // calls finish once.
        llCommonBack.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
    }
    override fun layoutId(): Int {
        return R.layout.activity_tencent_navi
    }

    override fun initData() {
        // If the intent has no route_id the value is null and is handed to startNavigation
        // unchanged; if navigatorDrive is still null the call is skipped.
        val routeId = intent.getStringExtra("route_id")
        navigatorDrive?.startNavigation(routeId)
    }

    private val driveObserver: SimpleNavigatorDriveObserver =
        object : SimpleNavigatorDriveObserver() {

            // Any stop of navigation closes the activity, whatever caused the stop.
            override fun onDidStopNavigation() {
                super.onDidStopNavigation()
                finish()
            }
        }

    override fun onStart() {
        super.onStart()
        layerDrive?.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        layerDrive?.onRestart()
    }

    override fun onResume() {
        super.onResume()
        layerDrive?.onResume()
    }

    override fun onPause() {
        super.onPause()
        layerDrive?.onPause()
    }

    override fun onStop() {
        super.onStop()
        layerDrive?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        layerDrive?.onDestroy()
        layerDrive?.removeViewLayer(viewDrive)
        // Speech is stopped only when the current player is a TTSPlayer; the view is unbound
        // before navigation stops and the observer is removed.
        navigatorDrive?.apply {
            (ttsPlayer as? TTSPlayer)?.stop()
            unbindView(layerDrive)
            stopNavigation()
            unregisterObserver(driveObserver)
        }
    }

}
