/*
 * Lets the user pick a region from a three-level tree (province, city, district) built from a
 * bundled JSON asset, shown in a bottom-anchored dialog, and reports the pick through a callback.
 * showPicker shows the dialog, parses the asset into the provinces tree on the IO dispatcher, then
 * publishes the top level on the main thread. One RecyclerView shows whichever level is active:
 * currentList holds that level's rows, the adapter's level decides what a tap does, and the three
 * index fields remember the choice made at each level. Row taps move down through selectProvince,
 * selectCity and confirmSelection, while taps on the three header labels jump back to a level
 * already visited.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.DialogCityPickerBinding
import com.brarebex.driftbottle.databinding.HolderCityPickerBinding
import app.utils.LocalFileUtils
import app.utils.ScreenUtils
import app.utils.DrawableUtils
import app.utils.SPUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as its own click listener for the cancel icon and the three header labels, all handled in
 * onClick.
 */
class CityPickerDialog(context: Context) : Dialog(context, R.style.AllDialog), View.OnClickListener {

    /**
     * Lazy, so the first use happens in init when setContentView inflates it.
     */
    private val binding: DialogCityPickerBinding by lazy { DialogCityPickerBinding.inflate(layoutInflater) }
    private val adapter: CityAdapter
    /**
     * Root of the parsed tree: each province Region holds its cities in mList, and each city holds
     * its districts.
     */
    private val provinces = arrayListOf<Region>()
    /**
     * Rows for the level on screen; bindItem reads this list directly, so every level switch
     * clears and refills it in place and then calls notifyDataSetChanged.
     */
    private val currentList = arrayListOf<Region>()
    /**
     * Position chosen at each level, or -1 when nothing is chosen there; with -1 no row matches in
     * bindItem, so no check mark shows.
     */
    private var provinceIndex = -1
    private var cityIndex = -1
    private var districtIndex = -1
    /**
     * When false, picking a province ends the dialog instead of going on to cities.
     */
    private var continueSelection = false
    /**
     * Receives a display string and the chosen Region id.
     */
    private var onCitySelected: ((String, String) -> Unit)? = null
    companion object {

        const val TAG = "CityPickerDialog"
        const val LEVEL_PROVINCE = 0
        const val LEVEL_CITY = 1
        const val LEVEL_DISTRICT = 2
    }

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // 350dp converted to pixels becomes the fixed dialog height; width fills the screen and
        // the window sits at the bottom.
        val screenHeight = ScreenUtils.dpToPx(350f).toInt()
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight)
            setWindowAnimations(R.style.DialogBottomAnim)
        }

        binding.imageCancel.background = DrawableUtils.createTintedDrawable(
            context,
            R.mipmap.bt_clear,
            R.color.nm_black_white,
            R.color.main,
            R.color.main_2
        )

        binding.imageCancel.setOnClickListener(this)
        binding.tvSheng.setOnClickListener(this)
        // Together with lineSheng below, this marks the province header as the active one on first
        // show.
        binding.tvSheng.setTextColor(this.context.getColor(R.color.main))
        binding.tvShi.setOnClickListener(this)
        binding.tvQu.setOnClickListener(this)

        adapter = CityAdapter(context)
        binding.recyclerView.layoutManager = (CustomLayoutManager(1, StaggeredGridLayoutManager.VERTICAL))
        binding.recyclerView.adapter = adapter

        binding.lineSheng.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_cancel -> {
                dismiss()
            }

            // Header taps go back to a level without clearing later choices, so the stored index
            // keeps its check mark and the list scrolls to put that row at the top.
            R.id.tv_sheng -> {
                binding.lineSheng.visibility = View.VISIBLE
                binding.lineShi.visibility = View.GONE
                binding.lineQu.visibility = View.GONE

                currentList.clear()
                currentList.addAll(provinces)
                adapter.setLevel(LEVEL_PROVINCE)
                adapter.notifyDataSetChanged()

                if (provinceIndex >= 0) {
                    val layoutManager = binding.recyclerView.layoutManager as StaggeredGridLayoutManager?
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(provinceIndex, 0)
                    }
                }
            }

            R.id.tv_shi -> {
                binding.lineSheng.visibility = View.GONE
                binding.lineShi.visibility = View.VISIBLE
                binding.lineQu.visibility = View.GONE

                val province = provinces[provinceIndex]
                currentList.clear()
                currentList.addAll(province.mList)
                adapter.setLevel(LEVEL_CITY)
                adapter.notifyDataSetChanged()

                if (cityIndex >= 0) {
                    val layoutManager = binding.recyclerView.layoutManager as StaggeredGridLayoutManager?
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(cityIndex, 0)
                    }
                }
            }

            R.id.tv_qu -> {
                binding.lineSheng.visibility = View.GONE
                binding.lineShi.visibility = View.GONE
                binding.lineQu.visibility = View.VISIBLE

                val city = provinces[provinceIndex].mList[cityIndex]
                currentList.clear()
                currentList.addAll(city.mList)
                adapter.setLevel(LEVEL_DISTRICT)
                adapter.notifyDataSetChanged()

                if (districtIndex >= 0) {
                    val layoutManager = binding.recyclerView.layoutManager as StaggeredGridLayoutManager?
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(districtIndex, 0)
                    }
                }
            }
        }
    }

    fun showPicker(
        coroutineScope: CoroutineScope,
        continueSelection: Boolean,
        onCitySelected: ((String, String) -> Unit)? = null
    ) {
        this.onCitySelected = onCitySelected
        this.continueSelection = continueSelection

        // The dialog appears before any data is loaded, so the list stays empty until the parse
        // below finishes.
        show()

        coroutineScope.launch(Dispatchers.IO) {
            val json = LocalFileUtils.readAssetAsString(context, "china_city_data.json")
            try {
                val jsonArray = JSONArray(json)
                var provinces: Region
                var city: Region
                var region: Region
                // Expected shape: an array of provinces, each with id, name and a cityList array
                // of cities.
                val ps = jsonArray.length()
                for (i in 0 until ps) {
                    val pobj = jsonArray.getJSONObject(i)
                    provinces = Region(pobj.getString("id"), pobj.getString("name"))
                    this@CityPickerDialog.provinces.add(provinces)

                    val citys = pobj.getJSONArray("cityList")
                    val cs = citys.length()
                    for (j in 0 until cs) {
                        val cobj = citys.getJSONObject(j)
                        city = Region(cobj.getString("id"), cobj.getString("name"))
                        provinces.mList.add(city)

                        // Districts sit under the same key, cityList, one level further down
                        // inside each city object.
                        val regions = cobj.getJSONArray("cityList")
                        val rs = regions.length()
                        for (k in 0 until rs) {
                            val robj = regions.getJSONObject(k)
                            region = Region(robj.getString("id"), robj.getString("name"))
                            city.mList.add(region)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // This runs even after a JSONException, so any regions parsed before the error stay in
            // the list.
            // The adapter's list and its updates must change on the main thread; the parsing above
            // runs on IO.
            withContext(Dispatchers.Main) {
                currentList.clear()
                currentList.addAll(provinces)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called after provinceIndex is set by a row tap; with continueSelection it resets both lower
     * levels and shows this province's cities, otherwise it finishes.
     */
    private fun selectProvince() {
        val province = provinces[provinceIndex]
        if (continueSelection) {
            binding.tvSheng.text = province.name
            binding.tvSheng.setTextColor(context.getColor(R.color.nm_black_white))
            binding.lineSheng.visibility = View.GONE
            // Clearing the lower indices stops positions chosen in an earlier province from
            // marking rows in this province's lists.
            cityIndex = -1
            binding.tvShi.setText(R.string.text_please_select)
            binding.tvShi.visibility = View.VISIBLE
            binding.tvShi.setTextColor(context.getColor(R.color.main))
            binding.lineShi.visibility = View.VISIBLE
            districtIndex = -1
            binding.tvQu.setText(R.string.text_please_select)
            // INVISIBLE keeps the district label's space in the header while it cannot yet be
            // used.
            binding.tvQu.visibility = View.INVISIBLE
            binding.tvQu.setTextColor(context.getColor(R.color.nm_black_white))
            binding.lineQu.visibility = View.GONE

            currentList.clear()
            currentList.addAll(province.mList)
            adapter.setLevel(LEVEL_CITY)
            adapter.notifyDataSetChanged()
        } else {
            // Dismisses first, then passes SPUtil's name for the province id plus the id itself.
            dismiss()
            onCitySelected?.invoke(SPUtil.getProvinceName(context, province.id), province.id)
        }
    }

    /**
     * Unlike selectProvince, this always goes on to the district list; continueSelection is not
     * checked here.
     */
    private fun selectCity() {
        val city = provinces[provinceIndex].mList[cityIndex]
        binding.tvSheng.setTextColor(context.getColor(R.color.nm_black_white))
        binding.lineSheng.visibility = View.GONE
        binding.tvShi.text = city.name
        binding.tvShi.setTextColor(context.getColor(R.color.nm_black_white))
        binding.lineShi.visibility = View.GONE
        districtIndex = -1

        binding.tvQu.setText(R.string.text_please_select)
        binding.tvQu.visibility = View.VISIBLE
        binding.tvQu.setTextColor(context.getColor(R.color.main))
        binding.lineQu.visibility = View.VISIBLE

        currentList.clear()
        currentList.addAll(city.mList)
        adapter.setLevel(LEVEL_DISTRICT)
        adapter.notifyDataSetChanged()
    }

    private fun confirmSelection() {
        dismiss()
        // For provinceIndex 2, cityIndex 0 and districtIndex 5, this is the sixth district of the
        // first city of the third province.
        val district = provinces[provinceIndex].mList[cityIndex].mList[districtIndex]
        val address = SPUtil.getProvinceCityDistrict(context, district.id)
        onCitySelected?.invoke(address, district.id)
    }

    /**
     * One tree node; for districts mList stays empty.
     */
    class Region(
        val id: String,
        val name: String,
        val mList: ArrayList<Region> = arrayListOf()
    )

    /**
     * Inner class so it can read currentList and the three index fields of the dialog directly.
     */
    private inner class CityAdapter(context: Context) : BaseAdapter<Region>(
        context,
        currentList,
        R.layout.holder_city_picker
    ) {

        private var level = 0

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val data = currentList[position]
            val binding = holder.getBinding<HolderCityPickerBinding>()
            binding.tvName.text = data.name
            // At LEVEL_CITY with cityIndex 3, only position 3 is current, gets the main color and
            // shows the check icon.
            val isCurrent = (
                    level == LEVEL_PROVINCE && position == provinceIndex
                            || level == LEVEL_CITY && position == cityIndex
                            || level == LEVEL_DISTRICT && position == districtIndex
                    )
            binding.tvName.setTextColor(this@CityPickerDialog.context.getColor(if (isCurrent) R.color.main else R.color.nm_black_white))
            binding.imageCheck.visibility = if (isCurrent) View.VISIBLE else View.GONE
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            // The else branch handles LEVEL_DISTRICT and any other level value, so such a tap
            // always ends the selection.
            when (level) {
                LEVEL_PROVINCE -> {
                    provinceIndex = position
                    selectProvince()
                }
                LEVEL_CITY -> {
                    cityIndex = position
                    selectCity()
                }
                else -> {
                    districtIndex = position
                    confirmSelection()
                }
            }
        }

        fun setLevel(level: Int) {
            this.level = level
        }
    }
}
