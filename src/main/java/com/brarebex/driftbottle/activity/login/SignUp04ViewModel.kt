/*
 * Picks a random district from a bundled asset and passes its name and adcode to a callback. The
 * work runs on the IO dispatcher: it picks a random province, then a random entry in that
 * province's "cityList", then a random entry in that city's "cityList". That entry's "id" is the
 * adcode, and SPUtil turns it into the full place name. The result is handed over on the main
 * thread.
 */
package com.brarebex.driftbottle.activity.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import app.utils.LocalFileUtils
import app.utils.SPUtil
import kotlin.random.Random

/**
 * 注册界面：第四页（设置地理位置）
 *
 */
class SignUp04ViewModel : BaseViewModel() {

    /**
     * 获取随机的地区
     */
    fun requestRandomContent(
        context: Context,
        callback: ((districtName: String, adcode: String) -> Unit)? = null
    ) {
        // Reading the asset and parsing JSON block, so they run on IO inside viewModelScope. The
        // job is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val jsonStr = LocalFileUtils.readAssetAsString(context, "china_city_data.json")
            // Each Random.nextInt(length) gives an index from 0 to length minus 1. For example, an
            // array of 34 provinces gives an index from 0 to 33.
            try {
                //所有数据
                val jsonArray = JSONArray(jsonStr)
                //随机获取一个省份的数据
                val proJson =
                    jsonArray.getJSONObject(Random.nextInt(jsonArray.length()))
                    //该省份下的所有城市的数据
                val cityArray = proJson.getJSONArray("cityList")
                //随机获取一个城市的数据
                val cityJson = cityArray.getJSONObject(Random.nextInt(cityArray.length()))
                    //该城市下的所有地区的数据
                val disArray = cityJson.getJSONArray("cityList")
                //随机获取一个地区的数据
                val disJson = disArray.getJSONObject(Random.nextInt(disArray.length()))
                //地区编码
                val adcode = disJson.getString("id")
                //地区名
                val districtName = SPUtil.getProvinceCityDistrict(context, adcode)
                // The callback changes views, so it has to run on Main.
                withContext(Dispatchers.Main) {
                    callback?.invoke(districtName, adcode)
                }
            } catch (e: JSONException) {
                // On a JSON error the callback is never called, so the screen keeps its previous
                // location.
                e.printStackTrace()
            }
        }
    }
}
