/*
 * Fills each list card with one text string, a rotating image, a hashtag heading and a copy
 * button. setTitle changes the heading used by later binds and copies.
 */
package com.lansadex.module_home.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lansadex.lib_base.adapter.BaseAdAdapter
import com.lansadex.lib_base.recycler.copyToClipboard
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ItemWenAnBinding

class WenAnAdapter(activity: FragmentActivity, adTag: String) : BaseAdAdapter<String>(activity, adTag) {

    private var title: String = Constant.wenAnTitle[0]

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onBind(itemView: View, item: String, position: Int) {
        val viewBinding = ItemWenAnBinding.bind(itemView)
        // Images repeat in a cycle by position: with six images, position 7 uses index 1.
        viewBinding.ivImg.setImageResource(Constant.wenAnImg[position % Constant.wenAnImg.size])
        viewBinding.tvTitle.text = "#${title}#"
        viewBinding.tvContent.text = item
        viewBinding.tvCopy.setOnClickListener {
            // The title is read when the click happens, so a setTitle call after binding still
            // changes what this passes.
            item.copyToClipboard(itemView.context, title)
        }
    }


    override fun getLayoutId(): Int = R.layout.item_wen_an
}
