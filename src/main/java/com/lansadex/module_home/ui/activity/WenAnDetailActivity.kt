/*
 * Shows the text passed under CONTENT and copies the displayed text to the clipboard, labelled
 * "文案", when the copy view is tapped.
 */
package com.lansadex.module_home.ui.activity

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.copyToClipboard
import com.lansadex.module_home.databinding.ActivityWenAnDetailBinding

class WenAnDetailActivity :
    BaseActivity<BaseViewModel, ActivityWenAnDetailBinding>(ActivityWenAnDetailBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()
        // With no extra, the view keeps its layout text, and that text is what gets copied.
        intent.getStringExtra(CONTENT)?.let {
            binding.tvContent.text = it
        }
        binding.tvCopy.setOnClickListener {
            binding.tvContent.text.toString().copyToClipboard(this, "文案")
        }
    }

    companion object {
        const val CONTENT = "content"
    }
}
