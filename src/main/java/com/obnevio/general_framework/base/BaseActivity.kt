/*
 * Base activity that fixes the setup order for each screen: register with ActivityTack, run
 * ARouter injection, keep the screen on, set the subclass layout, then call initView and initData.
 * The activity is removed from ActivityTack in both finish and onDestroy.
 */
package com.obnevio.general_framework.base

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity() {

    protected var activitys = ActivityTack.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitys.addActivity(this)
        ARouter.getInstance().inject(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        // The layout is set before initView, so subclasses can look up their views there.
        setContentView(getLayoutResId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun getLayoutResId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()


    protected fun startActivity(z: Class<*>) {
        startActivity(Intent(this, z))
    }

    /**
     * Starts the target activity with one boolean extra under the given key.
     */
    protected fun startActivity(z: Class<*>, name: String, value: Boolean) {
        val intent = Intent(this, z).putExtra(name, value)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        activitys.removeActivity(this)
    }

    override fun finish() {
        super.finish()
        activitys.removeActivity(this)
    }
}
