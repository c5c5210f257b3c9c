/*
 * Picks images through PictureSelector. A screen chains settings on Build and then calls build().
 * build() registers a result launcher on the activity and opens the gallery with it. When the
 * gallery returns OK, the chosen LocalMedia list goes to the results listener. GlideEngine is the
 * image loader PictureSelector uses on its pages.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia

object PictureSelectorUtils {
    /**
     * Each type carries the PictureSelector mime code that is passed to openGallery; only images
     * are offered.
     */
    enum class SelectType(val mimeType: Int) {
        Image(SelectMimeType.ofImage())
    }
}

/**
 * Opens PictureSelector's gallery and hands what the user picked to the results listener.
 */
object PicSelector {
    class Build(private val activity: AppCompatActivity) {
        private var selectType = PictureSelectorUtils.SelectType.Image
        /**
         * One image unless maxNum raises the limit.
         */
        private var maxNum = 1
        private var resultsListener: (List<LocalMedia>) -> Unit = {}

        fun selectType(selectType: PictureSelectorUtils.SelectType) = apply { this.selectType = selectType }

        fun maxNum(maxNum: Int) = apply { this.maxNum = maxNum }

        fun setResultsListener(listener: (List<LocalMedia>) -> Unit) = apply { resultsListener = listener }

        fun build() {
            // The registry's key-based register also works after the activity has started, which
            // registerForActivityResult does not allow, so build can run from a click.
            val launcher = activity.activityResultRegistry.register(
                "pic_selector", ActivityResultContracts.StartActivityForResult()
            ) {
                // A cancelled or failed pick calls nothing.
                if (it.resultCode == Activity.RESULT_OK) resultsListener(PictureSelector.obtainSelectorList(it.data))
            }
            PictureSelector.create(activity)
                .openGallery(selectType.mimeType)
                .setMaxSelectNum(maxNum)
                .setImageEngine(GlideEngine)
                .forResult(launcher)
        }
    }

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            // override makes Glide decode at the requested size instead of the view's size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        /**
         * Album covers and grid thumbnails load like any other image, at the view's size.
         */
        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        /**
         * PictureSelector calls these to stop and restart Glide's loading for a context.
         */
        override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

        override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    }
}
