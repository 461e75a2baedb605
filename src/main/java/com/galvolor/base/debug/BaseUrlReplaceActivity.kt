package com.galvolor.base.debug

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvolor.base.R
import com.galvolor.base.databinding.ActivityBaseUrlReplaceBinding
import com.galvolor.base.databinding.ItemBaseUrlReplaceBinding
import com.galvolor.base.databinding.LayoutDialogCancelConfirmBinding
import com.galvolor.base.extension.startSimpleActivity
import com.galvolor.base.util.MMKVUtil
import com.galvolor.base.util.ToastUtil
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Debug page for the server address: lists the given addresses and the ones chosen before; a tap
 * fills the input, save (after confirming) stores it. A debug HttpManager uses the stored address
 * from its next start.
 */
class BaseUrlReplaceActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_URLS = "EXTRA_URLS"
        const val KEY_BASE_URL = "base_url_replace"
        private const val KEY_HISTORY = "base_url_replace_history"
        private const val MAX_HISTORY = 10

        fun start(context: Context, urls: ArrayList<String>) {
            context.startSimpleActivity(BaseUrlReplaceActivity::class.java, hashMapOf(EXTRA_URLS to urls))
        }

        /** the stored address, or [default] when none was chosen */
        fun getBaseUrl(default: String): String = MMKVUtil.getString(KEY_BASE_URL) ?: default

        /** addresses chosen before, the latest first */
        fun getHistory(): List<String> =
            MMKVUtil.getData(KEY_HISTORY, Array<String>::class.java)?.toList() ?: emptyList()
    }

    private lateinit var binding: ActivityBaseUrlReplaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseUrlReplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etBaseUrl.setText(MMKVUtil.getString(KEY_BASE_URL))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val urls = intent.getSerializableExtra(EXTRA_URLS) as? ArrayList<String> ?: arrayListOf()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = UrlAdapter(urls)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = UrlAdapter(getHistory())
        binding.btnSave.setOnClickListener { confirmSave(binding.etBaseUrl.text.toString().trim()) }
    }

    private fun confirmSave(url: String) {
        if (url.toHttpUrlOrNull() == null) return ToastUtil.show(getString(R.string.base_url_invalid))
        val dialogBinding = LayoutDialogCancelConfirmBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
        }
        dialogBinding.tvTitle.text = getString(R.string.base_url_confirm_format, url)
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            save(url)
            ToastUtil.show(getString(R.string.base_url_saved))
            finish()
        }
        dialog.show()
    }

    private fun save(url: String) {
        MMKVUtil.putString(KEY_BASE_URL, url)
        MMKVUtil.putData(KEY_HISTORY, (listOf(url) + getHistory().filter { it != url }).take(MAX_HISTORY))
    }

    private inner class UrlAdapter(private val urls: List<String>) : RecyclerView.Adapter<UrlAdapter.Holder>() {
        inner class Holder(val item: ItemBaseUrlReplaceBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBaseUrlReplaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = urls.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.tvUrl.text = urls[position]
            holder.item.root.setOnClickListener {
                binding.etBaseUrl.setText(urls[position])
                binding.etBaseUrl.setSelection(urls[position].length)
            }
        }
    }
}
