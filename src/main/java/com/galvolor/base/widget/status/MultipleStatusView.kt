package com.galvolor.base.widget.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.galvolor.base.databinding.LayoutDefaultEmptyBinding
import com.galvolor.base.databinding.LayoutDefaultErrorBinding
import com.galvolor.base.databinding.LayoutDefaultLoadingBinding

/**
 * Shows one of four states over the same place: the content (its children, or the view given to
 * [setContentView]), loading, empty, or an error with a retry button. The state views are made
 * from the library's default layouts when first needed.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        const val STATUS_CONTENT = 0x00
        const val STATUS_LOADING = 0x01
        const val STATUS_EMPTY = 0x02
        const val STATUS_ERROR = 0x03
    }

    var viewStatus = STATUS_CONTENT
        private set

    private val inflater = LayoutInflater.from(context)
    private var contentView: View? = null
    private var loadingBinding: LayoutDefaultLoadingBinding? = null
    private var emptyBinding: LayoutDefaultEmptyBinding? = null
    private var errorBinding: LayoutDefaultErrorBinding? = null
    private var onRetryClickListener: OnClickListener? = null

    fun setContentView(view: View) {
        contentView?.let { removeView(it) }
        contentView = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showStatus(viewStatus)
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        onRetryClickListener = listener
    }

    fun showContent() = showStatus(STATUS_CONTENT)

    fun showLoading() = showStatus(STATUS_LOADING)

    fun showEmpty() = showStatus(STATUS_EMPTY)

    fun showError(message: String? = null) = showStatus(STATUS_ERROR, message)

    /** shows [status]; [message] replaces the error hint */
    fun showStatus(status: Int, message: String? = null) {
        viewStatus = status
        when (status) {
            STATUS_LOADING -> if (loadingBinding == null) loadingBinding = LayoutDefaultLoadingBinding.inflate(inflater, this, true)
            STATUS_EMPTY -> if (emptyBinding == null) emptyBinding = LayoutDefaultEmptyBinding.inflate(inflater, this, true)
            STATUS_ERROR -> {
                val binding = errorBinding ?: LayoutDefaultErrorBinding.inflate(inflater, this, true).also { errorBinding = it }
                binding.errorRetryView.setOnClickListener { onRetryClickListener?.onClick(it) }
                if (!message.isNullOrEmpty()) binding.tvRetryHint.text = message
            }
        }
        val content = contentView ?: (0 until childCount).map { getChildAt(it) }.firstOrNull { !isStatusView(it) }
        content?.visibility = if (status == STATUS_CONTENT) VISIBLE else GONE
        loadingBinding?.root?.visibility = if (status == STATUS_LOADING) VISIBLE else GONE
        emptyBinding?.root?.visibility = if (status == STATUS_EMPTY) VISIBLE else GONE
        errorBinding?.root?.visibility = if (status == STATUS_ERROR) VISIBLE else GONE
    }

    private fun isStatusView(view: View) =
        view === loadingBinding?.root || view === emptyBinding?.root || view === errorBinding?.root
}
