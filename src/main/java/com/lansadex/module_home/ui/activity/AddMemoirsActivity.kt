/*
 * Lets the user add or edit a memoir entry that links a year to a set of images. If a JSON
 * DiaryEntity arrives under BEAN, the screen runs in edit mode: the button reads "保存", the year is
 * locked and the stored comma-separated image paths are preloaded. Otherwise the year comes from a
 * wheel picker that shows only years. Picked images collect in imgList and show through
 * picAdapter, whose header tile opens the picker. On save, cacheImage copies every image the
 * adapter holds to a new file under Constant.diaryImageParentPath, and only once that succeeds is
 * the entry written through DiaryVM and removed stored files deleted.
 */
package com.lansadex.module_home.ui.activity

import android.Manifest
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseMultiTypeRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.listener.SaveFileProgressListener
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityAddMemoirsBinding
import com.lansadex.module_home.databinding.ItemPhotoBinding
import com.lansadex.module_home.model.DiaryVM
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.widget.GridSpacingItemDecoration
import com.google.gson.Gson
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddMemoirsActivity :
    BaseActivity<DiaryVM, ActivityAddMemoirsBinding>(ActivityAddMemoirsBinding::inflate, DiaryVM::class.java) {
    companion object {
        const val BEAN = "bean"
    }

    /**
     * Grid of picked or stored image paths; each cell loads its path with Glide and shows a delete
     * button.
     */
    private val picAdapter: BaseMultiTypeRvAdapter<String> by lazy {
        AdapterUtils.createMultiTypeRvAdapter<String>(
            R.layout.item_photo
        ) { itemView, item, _ ->
            val binding = ItemPhotoBinding.bind(itemView)
            Glide.with(itemView).load(item).into(binding.ivPhoto)
            binding.ivDelete.show()
            binding.ivDelete.setOnClickListener {
                // Removing an image drops it from the list; a stored copy is deleted once the entry
                // is saved, and a picked original stays.
                imgList.remove(item)
                setNewData(imgList)
                if (item.startsWith(Constant.diaryImageParentPath))
                    removedList.add(item)
            }
        }
    }
    /**
     * Image paths in display order; this is the list handed to the adapter on every change.
     */
    private val imgList = mutableListOf<String>()
    /**
     * Stored copies the user removed during this session; they are deleted only after a save is
     * issued, so cancelling keeps them.
     */
    private val removedList = mutableListOf<String>()
    private val thisDate = Calendar.getInstance()
    /**
     * Lower bound of the year picker: January 1 of the year 100 years before the current one.
     */
    private val startDate = Calendar.getInstance().apply {
        set(thisDate.get(Calendar.YEAR) - 100, 0, 1)
    }
    /**
     * Set only in edit mode; the save branch that reads its id is reachable only then, because
     * only that path sets the button to "保存".
     */
    private lateinit var diary: DiaryEntity
    /**
     * Comma-joined output paths of the last copy run, filled by the copy callbacks and read when
     * the entry is built.
     */
    private var imagesStr = ""
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(
            this@AddMemoirsActivity
        ) { date, _ ->
            binding.tvChooseYear.text = DateTimeUtils.toDate(date.time).substringBefore("-")
        }.setLayoutRes(R.layout.dialog_choose_year) {
            it.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                timePicker.dismiss()
                timePicker.returnData() //这个方法可以获取到选择器里面可滚动的view 滑动停止的数据
            }
            it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                timePicker.dismiss()
            }

        }.setType(booleanArrayOf(true, false, false, false, false, false))
            .setRangDate(startDate, thisDate)
            .setDate(thisDate)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setTextColorCenter(Color.parseColor("#6A718D"))
            .setBgColor(Color.parseColor("#00000000"))
            .setLineSpacingMultiplier(3.0f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)//是否显示为对话框样式
            .isCyclic(true)
            .build()
    }


    override fun initView() {
        initInformationFlowAd(binding.ad)
        setRootStatusBarPadding()
        initAdapter()
        intent.getStringExtra(BEAN)?.let {
            diary = Gson().fromJson(it, DiaryEntity::class.java)
            binding.apply {
                tvAdd.text = "保存"
                tvChooseYear.text = diary.year
                // Restores the stored paths in their saved order by splitting the comma-joined
                // string.
                imgList.addAll(diary.img.split(","))
                picAdapter.setNewData(imgList)
            }
        }

        binding.tvChooseYear.setOnClickListener {
            // In edit mode the year is the key of an existing entry, so the picker is blocked.
            if (binding.tvAdd.text == "保存") return@setOnClickListener
            timePicker.show()
        }
        binding.tvAdd.setOnClickListener {
            // The placeholder text still showing means no year was picked.
            if (binding.tvChooseYear.text == "请选择年份") {
                showToast("请选择年份")
                return@setOnClickListener
            }
            if (imgList.isEmpty()) {
                showToast("请上传图片")
                return@setOnClickListener
            }
            cacheImage {
                if (binding.tvAdd.text == "保存") {
                    model.insertDiary(
                        DiaryEntity(
                            diary.id!!,
                            binding.tvChooseYear.text.toString(),
                            imagesStr
                        )
                    )
                } else {
                    // When adding, an existing entry for the same year is merged: its images are
                    // appended after the new ones and its id is reused. For example, new copies
                    // "a,b" and stored "c" give "a,b,c".
                    model.getDiaryByYear(binding.tvChooseYear.text.toString()) {
                        val id: Int? = if (it.isNotEmpty()) {
                            imagesStr += ",${it[0].img}"
                            it[0].id!!
                        } else null
                        model.insertDiary(
                            DiaryEntity(
                                id,
                                binding.tvChooseYear.text.toString(),
                                imagesStr
                            )
                        )
                    }

                }
                // Runs right after the write is requested, deleting stored files the user removed,
                // if they still exist.
                removedList.forEach {
                    val file = File(it)
                    if (file.exists())
                        file.delete()
                }
                showToast("添加成功")
                finish()
            }
        }
    }

    private fun initAdapter() {
        // The header is the take-photo tile; clicks on it go to pickerPicture rather than to an
        // image cell.
        picAdapter.setHeadView(R.layout.head_take_photo)
        binding.rvPhoto.adapter = picAdapter
        binding.rvPhoto.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                15, false
            )
        )
        picAdapter.setHeaderClickListener {
            pickerPicture()
        }
    }

    private fun pickerPicture() {
        // The picker opens only after the storage permission is granted.
        PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .onGranted {
                lifecycleScope.launch {
                    PicSelector.Build(this@AddMemoirsActivity)
                        .selectType(PictureSelectorUtils.SelectType.Image)
                        .maxNum(9)
                        .setResultsListener {
                            it.forEach { media ->
                                imgList.add(media.realPath)
                                picAdapter.setNewData(imgList)
                            }
                        }.build()
                }
            }.build(this)

    }
    /**
     * Copies images off the main thread and calls finish only after every copy has succeeded; on
     * failure it logs and hides the loader, and nothing is saved.
     */
    private fun cacheImage(finish: () -> Unit) {
        showLoading()
        // Cleared so a second save attempt doesn't append to paths from an earlier run.
        imagesStr = ""
        lifecycleScope.launch(Dispatchers.IO) {
            val outPic = picAdapter.data.map {
                // Each copy gets a new random name with a .png extension, whatever the source
                // format, so repeated saves never overwrite earlier files.
                val path = "${Constant.diaryImageParentPath}${File.separator}${UUID.randomUUID()}.png"
                val parentFile = File(path).parentFile
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        parentFile.mkdirs()
                    }
                }
                path
            }

            FileUtils.copyFiles(picAdapter.data, outPic, object : SaveFileProgressListener() {
                override fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
                    super.onCopySuccess(index, inputPath, outputPath)
                    // The first path goes in without a leading comma; outputs p1 then p2 give
                    // "p1,p2".
                    if (imagesStr == "") {
                        imagesStr = outputPath
                    } else
                        imagesStr += ",$outputPath"
                }

                override fun onSuccess() {
                    // Runs the caller's save step before hiding the loading indicator.
                    finish()
                    stopLoading()
                    super.onSuccess()
                }

                override fun onFail(throwable: Throwable) {
                    stopLoading()
                    LogUtils.e("throwable", throwable)
                    super.onFail(throwable)
                }
            })
        }
    }
}
