/*
 * Downloads a tag list as JSON when the activity is created and turns the view model's loading
 * flag on and off around the download. Each emitted text is parsed into a SystemTagObj. Its list
 * is shuffled and stably sorted twice, then posted to the one LiveData that getTags returns.
 */
package com.brarebex.driftbottle.activity.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.SystemTagObj
import app.aliyun.oss.FileDownloader
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.utils.DateUtils

class UserTagViewModel : BaseViewModel() {
    companion object {
        const val ENABLED: Int = 1
        const val DISABLED: Int = 0
        // Ten days in milliseconds
        const val NEW_TAG_WINDOW_MILLIS: Long = 24L * 60 * 60 * 1000 * 10
    }

    /**
     * Created on first access, so every caller of getTags gets the same LiveData instance.
     */
    private val tagsLazy = lazy {
        MutableLiveData<ArrayList<SystemTagObj.SystemTag>>()
    }

    fun getTags() = tagsLazy.value

    /**
     * Example: a tag created 3 days ago gives 259,200,000 < 864,000,000, so it is recent. A
     * createTime later than now gives a negative difference and also counts as recent.
     */
    fun isRecentlyCreated(createTime: Long) :Boolean{
        return DateUtils.now() - createTime < NEW_TAG_WINDOW_MILLIS
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            FileDownloader.getJsonFlow(FileDownloader.tagListFile())
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { }
                .collect(TagListCollector(this@UserTagViewModel))
        }
    }

    private class TagListCollector(
        private val model: UserTagViewModel
    ) : FlowCollector<Pair<String, Boolean>> {
        override suspend fun emit(value: Pair<String, Boolean>) {
            onTagsLoaded(value)
        }

        suspend fun onTagsLoaded(result: Pair<String, Boolean>) {
            // The Boolean in the pair is not read.
            val json = result.first
            if (json.isEmpty()) return
            // A tag list that cannot be parsed posts nothing, like an empty result.
            val obj = try {
                // fromJson can return null for some inputs, which the trailing elvis treats like a
                // parse failure.
                Gson().fromJson(json, SystemTagObj::class.java)
            } catch (e: JsonParseException) {
                return
            } ?: return

            // Shuffle, then stable-sort: recently created first, then hottest first
            Collections.shuffle(obj.list)
            if (obj.list.size > 1) {
                obj.list.sortWith(TagCreateTimeComparator(model))
            }
            if (obj.list.size > 1) {
                // Because the hot sort runs last, it decides the order. Recency only breaks ties
                // in tag_hot, and the shuffle breaks the rest. Example: hot 9 comes before a
                // recent hot 5, which comes before an older hot 5.
                obj.list.sortWith(TagHotComparator())
            }
            // postValue can be called from any thread.
            model.getTags().postValue(obj.list)
        }

        private class TagCreateTimeComparator(
            private val model: UserTagViewModel
        ) : Comparator<SystemTagObj.SystemTag> {
            override fun compare(
                left: SystemTagObj.SystemTag,
                right: SystemTagObj.SystemTag
            ): Int {
                // The arguments are swapped, so true (recent) sorts before false.
                return compareValues(
                    model.isRecentlyCreated(right.tag_create),
                    model.isRecentlyCreated(left.tag_create)
                )
            }
        }

        private class TagHotComparator : Comparator<SystemTagObj.SystemTag> {
            override fun compare(
                left: SystemTagObj.SystemTag,
                right: SystemTagObj.SystemTag
            ): Int {
                return compareValues(right.tag_hot, left.tag_hot)
            }
        }
    }
}
