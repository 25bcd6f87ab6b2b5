/*
 * Collects a feedback or report submission whose kind comes from the "response_type" code in the
 * launching intent. That code picks the title and tips, and decides whether report-type chips and
 * the report id field are shown. Picked images are copied to local files and added to the shared
 * images list, which PhotoDetailAdapter shows with a trailing add slot. On commit, the text,
 * report id, device info and selected report types are packed into one JSON string and passed with
 * the images to the view model. When resultLiveData emits, a dialog appears, and its OK button
 * finishes the activity.
 */
package com.brarebex.driftbottle.activity.settings

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityResponseBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonCustomBinding
import com.brarebex.driftbottle.databinding.HolderReportTypeBinding
import com.brarebex.driftbottle.obj.ImageObj
import app.utils.ActivityLauncher
import app.utils.CrashReporter
import app.utils.DrawableUtils
import app.utils.LocalFileUtils
import app.utils.ScreenUtils
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResponseActivity : BaseActivity<ActivityResponseBinding, ResponseViewModel>(),
    View.OnClickListener {

    companion object {
        //反馈内容图片附件最大数量
        const val MAX_IMAGE_COUNT = 4
    }

    /**
     * The same list instance is the data of PhotoDetailAdapter and is passed to uploadResponse, so
     * every add or remove must be followed by an adapter refresh.
     */
    private val images: ArrayList<ImageObj> = ArrayList()

    private var photoAdapter: PhotoDetailAdapter? = null

    private val reportTypes: ArrayList<ReportType> = ArrayList()

    /**
     * The intent is read once, on the first access of responseType, and the result is cached for
     * every later title, tips and validation check.
     */
    private val responseTypeLazy = lazy {
        readResponseType()
    }

    private fun readResponseType(): Int {
        val extras = this.intent.extras
        if (extras != null) {
            return extras.getInt("response_type")
        }
        // -1, like the 0 that Bundle.getInt returns for a missing key, matches no known type, so
        // the title falls to the empty else branch.
        return -1
    }

    override val isImagePickerEnabled: Boolean get() {
        return true
    }

    override fun getTitleText(): String {
        return when (responseType) {
            1 -> getString(R.string.text_response_suggest)
            2 -> getString(R.string.text_response_bug)
            3 -> getString(R.string.text_response_report)
            4 -> getString(R.string.text_response_complaints)
            5 -> getString(R.string.text_user_tag)

            else -> {
                ""
            }
        }
    }

    /**
     * A null uri is ignored. The first lambda turns loading on, the second receives the copied
     * File and the third the Throwable.
     */
    override fun handleImagePicked(uri: Uri?, requestCode: Int) {
        uri ?: return
        LocalFileUtils.copyImage(this, uri, {
            showLoading()
        }, {
            onImagePicked(it)
        }, {
            onPickError(it)
        })
    }

    override fun showLoading() {
        viewModel.setLoading(true)
    }

    private fun onImagePicked(file: File) {
        // Loading is cleared here and in onPickError, so the indicator turns off whether the copy
        // succeeds or fails.
        viewModel.setLoading(false)
        val imageType: Int = 3
        val url = file.path
        val imageObj = ImageObj(1, imageType, url)
        imageObj.optionRoundedCorners = 5
        imageObj.optionScaleType = 1
        imageObj.optionAutoGif = true
        images.add(imageObj)
        // A full refresh is needed because adding an image also shifts the add slot one cell
        // right, or drops it at the cap.
        photoAdapter?.notifyDataSetChanged()
    }

    private fun onPickError(it: Throwable) {
        it.printStackTrace()
        viewModel.setLoading(false)
        viewModel.showToast(it.message ?: "unknown error")
    }

    override fun initView() {
        val extras = this.intent.extras
        if (extras != null) {
            binding.tvTips.text = when (responseType) {
                1 -> getString(R.string.tips_response_suggest)
                2 -> getString(R.string.tips_response_bug)
                3 -> getString(R.string.tips_response_report)
                4 -> getString(R.string.tips_response_complaints)
                5 -> getString(R.string.tips_response_user_tag)
                else -> ""
            }
            // Only type 3 fills reportTypes. For other types the list stays empty, the content
            // block is re-anchored under the empty type list, and the report id row is hidden.
            if (responseType == 3) {
                val report_type = resources.getStringArray(R.array.report_type)
                for (str in report_type) {
                    val reportType = ReportType().apply {
                        this.type = str
                        this.selected = false
                    }
                    reportTypes.add(reportType)
                }
                val othersId: String? = extras.getString("others_id")
                // A non-empty others_id pre-fills the id, so a report opened from another user's
                // screen needs no typing.
                if (!TextUtils.isEmpty(othersId)) {
                    binding.editReportId.setText(othersId)
                }
            } else {
                val params = binding.layoutContent.layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = binding.recyclerViewType.id
                binding.layoutContent.layoutParams = params
                binding.layoutReportId.visibility = View.GONE
            }
        }

        // The counter is display only: typing 37 characters shows "37/200", and nothing here stops
        // input beyond 200.
        binding.tvCount.text = "0/200"

        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                val s1 = s.length.toString() + "/" + 200
                binding.tvCount.text = s1
            }
        })

        binding.layoutActionBar.tvRight.setText(R.string.commit)
        binding.layoutActionBar.tvRight.setOnClickListener(this)

        val screenWidth = ScreenUtils.getScreenWidth()

        // Photo cells are square at a fifth of the screen width, so 1080 px gives 216 px cells;
        // report chips below are a sixth high, 180 px.
        photoAdapter = PhotoDetailAdapter(this)
        photoAdapter?.apply {
            itemHeight = screenWidth / 5
            itemWidth = screenWidth / 5
        }
        binding.recyclerView.layoutManager = CustomLayoutManager(4, 1)
        binding.recyclerView.adapter = photoAdapter

        val reportTypeAdapter = ReportTypeAdapter(this).apply {
            itemHeight = screenWidth / 6
        }
        binding.recyclerViewType.layoutManager = CustomLayoutManager(3, 1)
        binding.recyclerViewType.adapter = reportTypeAdapter
    }

    override fun initViewModel() {
        // Each emission shows the success dialog, and confirming it closes the screen.
        viewModel.resultLiveData.observe(this) {
            viewModel.showSingleDialogRes(
                R.string.tips_response_success,
                R.string.ok) {
                    finish()
                }
        }
    }

    private val responseType: Int by responseTypeLazy

    /**
     * Checks run in order: a report id for type 3 only, then non-empty content. The first failure
     * shows a dialog and returns before anything is uploaded.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_right -> {
                val reportId = binding.editReportId.text.toString()
                if (responseType == 3 && TextUtils.isEmpty(reportId)) {
                    viewModel.showSingleDialogRes(
                        R.string.tips_response_failed_no_id, R.string.ok, null
                    )
                    return
                }
                val content = binding.editContent.text.toString()
                if (TextUtils.isEmpty(content)) {
                    viewModel.showSingleDialogRes(
                        R.string.tips_response_failed_no_content, R.string.ok, null
                    )
                    return
                }
                val jsonObject = JSONObject()
                // If put throws, the exception is printed and the upload still runs with the keys
                // added before the failure.
                try {
                    jsonObject.apply {
                        put("title", binding.layoutActionBar.tvTitle.text.toString())
                        put("content", content)
                        // The id is sent for every type; where the row is hidden it is normally an
                        // empty string.
                        put("report_id", reportId)

                        val deviceProperties = CrashReporter.collectDeviceInfo()
                        // Device properties become top-level keys, and put replaces existing keys,
                        // so a property named title, content or report_id would overwrite those
                        // values. report_type, written last, always wins.
                        for ((t, value) in deviceProperties) {
                            put(t, value)
                        }

                        // Only selected labels are sent, in resource-array order, and an empty
                        // array means none was chosen.
                        val jsonArray = JSONArray()
                        for (item in reportTypes) {
                            if (item.selected) {
                                jsonArray.put(item.type)
                            }
                        }

                        put("report_type", jsonArray)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                viewModel.uploadResponse(images, jsonObject.toString(), content)
            }
        }
    }

    inner class PhotoDetailAdapter(context: Context) : BaseAdapter<ImageObj>(
        context, images, R.layout.holder_emoticon_custom, 0,
        R.layout.holder_emoticon_custom
    ) {
        override fun bindItem(bvh: BaseViewHolder, position: Int) {
            val binding = bvh.getBinding<HolderEmoticonCustomBinding>()
            // View type 2 is the add slot: it draws the tinted photo button, and a click on it
            // opens the picker instead of a preview.
            if (getItemViewType(position) == 2) {
                val drawable = DrawableUtils.createTintedDrawable(
                    this@ResponseActivity,
                    R.mipmap.bt_photo_post,
                    R.color.nm_black_white,
                    R.color.main,
                    R.color.main_2
                )
                binding.imageView.setImageDrawable(drawable)
            } else {
                val obj = images[position]
                DrawableUtils.loadImage(
                    binding.imageView,
                    obj
                )
                binding.imageDelete.visibility = View.VISIBLE
                // Removing by object and then refreshing everything keeps the remaining positions
                // aligned with the images indices.
                binding.imageDelete.setOnClickListener {
                    images.remove(obj)
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra cell is left for the add slot, capped at MAX_IMAGE_COUNT: 0 images give 1
            // cell, 3 give 4, and 4 stay at 4.
            return Math.min(images.size + 1, MAX_IMAGE_COUNT)
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            if (getItemViewType(position) == 2) {
                // handleImagePicked does not read the request code passed here.
                pickImage(111)
            } else {
                // Image cells share their index with images, so the preview opens on the tapped
                // picture.
                ActivityLauncher.openImagePreview(
                    this@ResponseActivity,
                    images,
                    position
                )
            }
        }
    }

    /**
     * Each label comes from the report_type string array. selected is flipped by ReportTypeAdapter
     * and read when the JSON is built.
     */
    class ReportType {
        var type: String? = null
        var selected = false
    }

    inner class ReportTypeAdapter(context: Context) : BaseAdapter<ReportType>(
        context, reportTypes, R.layout.holder_report_type
    ) {
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            // Selection is multi-choice with no limit; each tap only flips the tapped entry.
            reportTypes[position].selected = !reportTypes[position].selected
            notifyDataSetChanged()
        }

        override fun bindItem(bvh: BaseViewHolder, position: Int) {
            val binding: HolderReportTypeBinding = bvh.getBinding()
            val reportType = reportTypes[position]
            // The background and tvType's selected state both follow selected, so a toggle redraws
            // the chip as chosen or plain.
            bvh.itemView.setBackgroundResource(
                if (reportType.selected)
                    R.drawable.nm_bg_shape_white_gray_line_main_4dp
                else
                    R.drawable.nm_bg_shape_white_gray_4dp
            )
            binding.tvType.text = reportType.type
            binding.tvType.isSelected = reportType.selected
        }
    }
}
