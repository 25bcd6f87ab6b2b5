/*
 * Turns dynamics-list posts into rows and writes likes and comments back into a post's customdata.
 * fromPdlist parses the customdata JSON and decodes the Base64 text, and encodeImages serialises
 * the data again, with empty lists in place of missing ones. update chains three steps: a fresh
 * read of the post, an in-memory change to it, and a store. Each like or comment is therefore
 * applied to the server's current copy, not to the row on screen. resetComment adds one more
 * request after the store, and deleteComment reuses update unchanged.
 */
package com.brarebex.driftbottle.activity.dynamic

import android.content.Context
import android.util.Base64
import api.ApiFlow
import app.utils.DateUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.obj.CommentObj
import com.brarebex.driftbottle.obj.GetDynamicListBean
import com.brarebex.driftbottle.obj.LastTimeListBean
import com.google.gson.Gson
import exception.FinishFlowException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import session.UserSession

/**
 * The dynamics list model and its helpers. A post keeps its type, image keys, likes and comments
 * as JSON in its customdata; likes and comments are written back there with
 * /member/update_personaldynamic, and a comment also leaves a notice for the one it answers.
 */
object DynamicDetailRepository {

    /**
     * One row of a dynamics list. type: 1 avatar changed, 2 photo added, 3 new member, 4 the
     * "seen up to here" marker, 6/7/8 a post (8 with photos, 7 text only); time in milliseconds.
     */
    class DynamicDetailItem(
        var type: Int = 0,
        var time: Long = 0L,
        var account: LastTimeListBean.Account? = null,
        var id: Int? = null,
        var content: String = "",
        var images: ArrayList<String>? = null,
        var likes: ArrayList<String>? = null,
        var comments: ArrayList<CommentObj>? = null
    )

    /** What a post keeps in its customdata. */
    private class CustomData(
        val type: Int,
        val images: List<String>?,
        val likes: List<String>?,
        val comments: List<CommentObj>?
    )

    /** A row for an account event; null when it names no account (only the marker, type 4, has none). */
    fun createItem(type: Int, time: Long, account: LastTimeListBean.Account?): DynamicDetailItem? =
        if (account == null && type != 4) null else DynamicDetailItem(type, time, account)

    /** The customdata of a post. */
    fun encodeImages(type: Int, images: List<String>?, likes: List<String>?, comments: List<CommentObj>?): String =
        Gson().toJson(CustomData(type, images.orEmpty(), likes.orEmpty(), comments.orEmpty()))

    /** A post as a row; null when its customdata can't be read. Its text was sent as Base64 of the UTF-8 bytes. */
    fun fromPdlist(pd: GetDynamicListBean.Pdlist): DynamicDetailItem? {
        /**
         * A customdata that fails to parse throws, and one that parses to null yields null. In
         * both cases the post is dropped instead of being shown with partial data.
         */
        val custom = runCatching { Gson().fromJson(pd.customdata, CustomData::class.java) }.getOrNull() ?: return null
        /**
         * If the content is not valid Base64, decode throws and the raw content is used as the
         * text, so plain text is still shown as it is.
         */
        val text = runCatching { String(Base64.decode(pd.content, Base64.NO_WRAP), Charsets.UTF_8) }.getOrDefault(pd.content)
        /**
         * create_time_ts is in seconds, and multiplying by 1000 gives the milliseconds the row
         * expects, e.g. 120 becomes 120000. Every list is copied into a new ArrayList, so the
         * change passed to update can add to it or remove from it.
         */
        return DynamicDetailItem(
            custom.type, pd.create_time_ts * 1000L, pd.account, pd.id, text,
            ArrayList(custom.images.orEmpty()), ArrayList(custom.likes.orEmpty()), ArrayList(custom.comments.orEmpty())
        )
    }

    /**
     * context is not read. The pattern yields e.g. "2024-01-05 09:30" style text from a
     * millisecond time.
     */
    @Suppress("UNUSED_PARAMETER")
    fun formatTime(context: Context, time: Long): String = DateUtils.format("yyyy-MM-dd HH:mm", time)

    /** Reads the post afresh, applies change to it, stores its customdata and emits the changed row. */
    private fun update(api: ApiFlow, pdId: Int, change: (DynamicDetailItem) -> Unit): Flow<DynamicDetailItem> =
        api.getDynamicByPdId(pdId).flatMapConcat { bean ->
            val item = fromPdlist(bean.data.pd) ?: throw FinishFlowException("finish flow", R.string.tips_dynamic_post_error)
            // change mutates item in place. The same object is then encoded and emitted, so the
            // emitted row always matches what was stored.
            change(item)
            // map replaces the update reply with the changed row. If updateDynamic fails, the flow
            // errors without emitting, and resetComment's notice is never sent.
            api.updateDynamic(pdId, encodeImages(item.type, item.images, item.likes, item.comments)).map { item }
        }

    /** Adds the signed-in member's like (a like is never taken back). */
    fun resetLike(api: ApiFlow, pdId: Int): Flow<DynamicDetailItem> = update(api, pdId) { item ->
        UserSession.getUserInfo()?.id?.let { id -> if (item.likes?.contains(id) != true) item.likes?.add(id) }
    }

    /** Adds the comment, then leaves a notice for the member it answers (comment.ci). */
    fun resetComment(api: ApiFlow, pdId: Int, comment: CommentObj): Flow<DynamicDetailItem> =
        update(api, pdId) { it.comments?.add(comment) }.flatMapConcat { item ->
            api.createDynamicComment(comment.ci, comment.tm.toString(), pdId).map { item }
        }

    /**
     * The comment is found through CommentObj's equals. If nothing matches, the unchanged
     * customdata is stored anyway and the row is still emitted. Unlike resetComment, no notice is
     * left.
     */
    fun deleteComment(api: ApiFlow, pdId: Int, comment: CommentObj): Flow<DynamicDetailItem> =
        update(api, pdId) { it.comments?.remove(comment) }
}
