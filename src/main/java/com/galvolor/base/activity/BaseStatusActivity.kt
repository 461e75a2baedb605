package com.galvolor.base.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.galvolor.base.R
import com.galvolor.base.databinding.LayoutBaseStatusBinding
import com.galvolor.base.util.DisplayUtil
import com.galvolor.base.vm.BaseStatusViewModel
import com.galvolor.base.vm.BaseViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * A BaseActivity with a title bar (hidden until [showTitleBar]) over its layout, the layout held
 * in a MultipleStatusView that follows a BaseStatusViewModel's state; retry calls reloadData.
 */
abstract class BaseStatusActivity<DB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<DB, VM>() {

    lateinit var statusBinding: LayoutBaseStatusBinding
    private lateinit var titleBar: View

    override fun onCreateContentView(contentView: View): View {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        titleBar = layoutInflater.inflate(R.layout.layout_base_title_bar, root, false)
        titleBar.visibility = View.GONE
        titleBar.findViewById<View>(R.id.ivTitleBack).setOnClickListener { onBackPressed() }
        root.addView(titleBar)
        statusBinding = LayoutBaseStatusBinding.inflate(layoutInflater, root, false)
        statusBinding.root.setContentView(contentView)
        root.addView(statusBinding.root, LinearLayout.LayoutParams(-1, 0, 1f))
        return root
    }

    override fun initListener() {
        super.initListener()
        (viewModel as? BaseStatusViewModel)?.let { vm ->
            vm.viewStatus.observe(this) { statusBinding.root.showStatus(it, vm.errorMessage) }
            statusBinding.root.setOnRetryClickListener { vm.reloadData() }
        }
    }

    /**
     * Shows the title bar: [title] in bold or not ([isBold]), status-bar icons dark or light
     * ([isDarkFont]), on [backgroundColor], a bottom line in [semicolonsColor], and the back
     * icon [backIconRes] (0: none).
     */
    fun showTitleBar(
        title: CharSequence,
        isDarkFont: Boolean = true,
        isBold: Boolean = true,
        backgroundColor: Int = Color.WHITE,
        semicolonsColor: Int = 0xFFEEEEEE.toInt(),
        @DrawableRes backIconRes: Int = R.drawable.ic_base_back
    ) {
        titleBar.visibility = View.VISIBLE
        titleBar.setBackgroundColor(backgroundColor)
        if (needImmersion()) titleBar.setPadding(0, DisplayUtil.getStatusHeight(), 0, 0)
        titleBar.findViewById<TextView>(R.id.tvTitleBarTitle).apply {
            text = title
            typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        titleBar.findViewById<View>(R.id.vTitleBarLine).setBackgroundColor(semicolonsColor)
        titleBar.findViewById<ImageView>(R.id.ivTitleBack).apply {
            visibility = if (backIconRes == 0) View.INVISIBLE else View.VISIBLE
            if (backIconRes != 0) setImageResource(backIconRes)
        }
        ImmersionBar.with(this).statusBarDarkFont(isDarkFont, 0.2f).init()
    }
}
