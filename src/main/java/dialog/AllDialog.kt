/*
 * Builds the app's modal dialogs on one reusable Dialog subclass. Each show method inflates its
 * own view binding, makes it the content view and wires the buttons, most of which dismiss first
 * and then run the caller's optional callback, before calling show(). A fresh binding replaces the
 * content on every call, so one instance can present different dialogs in turn. Settings such as
 * setCancelable(false), the bottom-menu window layout and the audio dialog's dismiss listener stay
 * on the instance once set. updateDownloadProgress needs showDownloadingDialog to have set the
 * content first, and nested helpers handle the menu list, hold-to-record touches and character
 * counters.
 */
package dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.account.function.MyTaskViewModel
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.custom.widget.BackgroundButton
import com.brarebex.driftbottle.databinding.DialogBottleAudioPushBinding
import com.brarebex.driftbottle.databinding.DialogBottlePickupBinding
import com.brarebex.driftbottle.databinding.DialogBottlePushBinding
import com.brarebex.driftbottle.databinding.DialogBottleSelectBinding
import com.brarebex.driftbottle.databinding.DialogBottomMenuBinding
import com.brarebex.driftbottle.databinding.DialogCashBinding
import com.brarebex.driftbottle.databinding.DialogDownloadApkBinding
import com.brarebex.driftbottle.databinding.DialogDownloadingBinding
import com.brarebex.driftbottle.databinding.DialogInputKeyBinding
import com.brarebex.driftbottle.databinding.DialogLoadingBinding
import com.brarebex.driftbottle.databinding.DialogLuckyGameBinding
import com.brarebex.driftbottle.databinding.DialogMakeGreetBinding
import com.brarebex.driftbottle.databinding.DialogNetErrorBinding
import com.brarebex.driftbottle.databinding.DialogNoEnoughBinding
import com.brarebex.driftbottle.databinding.DialogOkcanelBinding
import com.brarebex.driftbottle.databinding.DialogRatioBinding
import com.brarebex.driftbottle.databinding.DialogSecurityBinding
import com.brarebex.driftbottle.databinding.DialogSendGiftBinding
import com.brarebex.driftbottle.databinding.DialogShutSelfBinding
import com.brarebex.driftbottle.databinding.DialogSingleBinding
import com.brarebex.driftbottle.databinding.HolderMenuBinding
import com.brarebex.driftbottle.obj.GiftObj
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.PickUpBean
import com.brarebex.driftbottle.obj.Shut

import io.rong.imkit.R as RongR

import session.UserSession

import java.text.DecimalFormat
import java.util.Random
import java.util.TimeZone

import particle.ToastHelper

import app.chat.provider.RongYunHelper

import app.utils.ActivityLauncher
import app.utils.DateUtils
import app.utils.DebugLogger
import app.utils.DrawableUtils
import app.utils.GreenCheckUtils
import app.utils.InputUtils
import app.utils.RandomColors
import app.utils.SPUtil
import app.utils.ViewBindingFactory

@SuppressLint("SetTextI18n")
class AllDialog(context: Context) : Dialog(context, R.style.AllDialog) {

    init {
        // Back press dismisses by default, but a tap outside does not; showBottomMenuDialog is the
        // only method here that turns outside taps on.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 发现有新版本
     */
    fun showUpdateDialog(version: String, left: (() -> Unit)? = null, right: (() -> Unit)? = null) {
        val dialogBinding = DialogDownloadApkBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val content = context.getString(R.string.tips_has_new_version)
        // The format string takes the version first and the app name second, so its placeholders
        // must follow that order.
        val result = String.format(content, version, context.getString(R.string.app_name))

        val span = ForegroundColorSpan(context.getColor(R.color.main))
        val spannableString = SpannableString(result)
        // indexOf finds the first occurrence of the version in the formatted text. If the version
        // does not appear, index is -1 and setSpan throws, so the resource text must keep the
        // version placeholder.
        val index = result.indexOf(version)
        // Only the version substring is colored, e.g. version "2.1.0" at index 6 colors characters
        // 6 through 10.
        spannableString.setSpan(span, index, index + version.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        dialogBinding.tvTitle.text = spannableString
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        // An update prompt can't be dismissed with back, so the user must choose one of the two
        // buttons.
        setCancelable(false)
        show()
    }

    /**
     * 封号提示 只有一个确定按钮 点击事件不可取消
     */
    fun showSingleShutDialog(shut: Shut, action: (() -> Unit)? = null) {
        val dialogBinding = DialogSingleBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // A shut_end of 0 means the ban has no end date, so the permanent label replaces a
        // formatted date.
        val endTime = if (shut.shut_end == 0L) {
            context.getString(R.string.permanent)
        } else {
            DateUtils.format("yyyy-MM-dd", shut.shut_end)
        }
        // The reason comes first and the end date or permanent label second in the shut message.
        dialogBinding.tvTitle.text = String.format(context.getString(R.string.tips_shut_user), shut.shut_content, endTime)
        dialogBinding.btnSingle.text = context.getString(R.string.known)
        dialogBinding.btnSingle.setOnClickListener {
            dismiss()
            action?.invoke()
        }
        setCancelable(false)
        show()
    }

    /**
     * 自己的封号提示 点击事件不可取消
     */
    fun showShutSelfDialog(shut: Shut, left: (() -> Unit)? = null, right: (() -> Unit)? = null, appeal: (() -> Unit)? =null) {
        val dialogBinding = DialogShutSelfBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val endTime = if (shut.shut_end == 0L) {
            context.getString(R.string.permanent)
        } else {
            DateUtils.format("yyyy-MM-dd", shut.shut_end)
        }
        // Device bans and account-id bans use different message templates but receive the same two
        // arguments.
        val tips = if (shut.isDeviceReason) {
            val content = context.getString(R.string.tips_shut_self_by_device)
            String.format(content, shut.shut_content, endTime)
        } else {
            val content = context.getString(R.string.tips_shut_self_by_id)
            String.format(content, shut.shut_content, endTime)
        }

        dialogBinding.tvTitle.text = tips
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        // The appeal link runs its callback without dismissing, so the ban notice stays on screen
        // behind the appeal flow.
        dialogBinding.tvToAppeal.setOnClickListener {
            appeal?.invoke()
        }
        setCancelable(false)
        show()
    }

    /**
     * Shows the download progress dialog that updateDownloadProgress later updates through its
     * view ids; back is disabled while it shows.
     */
    fun showDownloadingDialog(action: (() -> Unit)? = null) {
        val dialogBinding = DialogDownloadingBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        dialogBinding.btnSingle.setOnClickListener {
            dismiss()
            action?.invoke()
        }
        setCancelable(false)
        show()
    }

    /**
     * 输入密钥
     */
    fun showInputKeyDialog(left: (() -> Unit)? = null, submit: ((key: String) -> Unit)? = null, getKey: (() -> Unit)? = null) {
        val dialogBinding = DialogInputKeyBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // The divider gets a random translucent color from RandomColors each time the dialog is
        // built.
        dialogBinding.viewLine01.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))
        dialogBinding.tvGetKey.setOnClickListener {
            dismiss()
            getKey?.invoke()
        }
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        // Submit checks for empty input before dismissing, so an empty key leaves the dialog open
        // with a toast and the submit callback never runs.
        dialogBinding.btnRight.setOnClickListener {
            val editText = dialogBinding.editContent.text
            if (editText.isNullOrEmpty()) {
                showToast(context.getString(R.string.tips_content_empty_error))
                return@setOnClickListener
            }
            dismiss()
            submit?.invoke(editText.toString())
        }
        dialogBinding.editContent.requestFocus()
        // Assigning filters replaces the whole filter array, so any input filter set in the layout
        // is dropped and only the space filter applies.
        dialogBinding.editContent.filters = arrayOf(InputUtils.spaceFilter)
        show()
    }

    /**
     * 提示
     */
    fun showSingleDialog(content: String, single: String, action: (() -> Unit)? = null) {
        val dialogBinding = DialogSingleBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        dialogBinding.btnSingle.text = single
        dialogBinding.tvTitle.text = content

        dialogBinding.btnSingle.setOnClickListener {
            dismiss()
            action?.invoke()
        }
        show()
    }

    /**
     * 提示
     */
    fun showToast(content: String) {
        // Every toast in this class goes through here, using a new ToastHelper on the dialog's
        // context.
        ToastHelper(context).show(content)
    }

    /**
     * 制作标签
     */
    fun showMakeGreetDialog(content: String? = null, left: (() -> Unit)? = null, submit: ((content: String) -> Unit)? = null, reselect: (() -> Unit)? = null) {
        val dialogBinding = DialogMakeGreetBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        //设置分割线颜色
        dialogBinding.viewLine01.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))
        dialogBinding.viewLine03.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))

        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.tvReselect.setOnClickListener {
            dismiss()
            reselect?.invoke()
        }
        // Submission needs at least two characters: "" shows the empty error, "a" shows the
        // too-short error, and "ab" dismisses and is passed to submit.
        dialogBinding.btnRight.setOnClickListener {
            val editText = dialogBinding.tvContent.text
            if (editText.isNullOrEmpty()) {
                showToast(context.getString(R.string.tips_content_empty_error))
                return@setOnClickListener
            }
            if (editText.length < 2) {
                showToast(context.getString(R.string.tips_content_not_enough_error))
                return@setOnClickListener
            }
            dismiss()
            submit?.invoke(editText.toString())
        }
        //限制字数
        dialogBinding.tvInputCount.text = "0/100"
        dialogBinding.tvContent.text = content ?: ""
        dialogBinding.tvContent.addTextChangedListener(MakeGreetTextWatcher(dialogBinding))
        show()
    }

    /**
     * 显示加载进度条
     */
    fun showLoadingDialog() {
        val dialogBinding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        // The progress bar is colored from the main and main_2 color resources.
        dialogBinding.pbLoading.setProgressColors(R.color.main, R.color.main_2)
        show()
    }

    /**
     * 幸运宫格
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showLuckyGameDialog(left: (() -> Unit)? = null, right: (() -> Unit)? = null) {
        val dialogBinding = DialogLuckyGameBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // tvExplain's selected flag serves as the toggle state. When not selected, the first tap
        // shows the text and marks it selected; the next tap hides it again.
        dialogBinding.imageExplain.setOnClickListener {
            if (dialogBinding.tvExplain.isSelected) {
                dialogBinding.tvExplain.visibility = View.INVISIBLE
            } else {
                dialogBinding.tvExplain.visibility = View.VISIBLE
            }
            dialogBinding.tvExplain.isSelected = !dialogBinding.tvExplain.isSelected
        }

        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        show()
    }

    /**
     * Returns Random().nextInt(rightMax - rightMin) + rightMin. With rightMin 1 and rightMax 10
     * the result is 1 to 9 inclusive. When rightMax equals rightMin, nextInt gets a bound of 0 and
     * throws IllegalArgumentException.
     */
    fun randomInRange(
        leftMin: Int,
        leftMax: Int,
        rightMin: Int,
        rightMax: Int,
        exclude: Int
    ): Int {
        return Random().nextInt((rightMax - rightMin)) + rightMin
    }

    /**
     * 更新进度条
     */
    fun updateDownloadProgress(progress: Int) {
        // Looks up views by id on the current content rather than through a binding. It must run
        // after showDownloadingDialog, or !! throws when tv_title or btn_single is missing.
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)!!
        tvTitle.text = String.format(context.getString(R.string.downloading), "$progress%")
        // Any value of 100 or more enables the single button, so a progress callback that
        // overshoots, e.g. 101, still ends the download state.
        if (progress >= 100) {
            val btnSingle = findViewById<BackgroundButton>(R.id.btn_single)!!
            btnSingle.isEnabled = true
        }
    }

    /**
     * 请求报错 单个按钮
     */
    fun showNetErrorDialog(@StringRes title: Int, @StringRes single: Int, action: (() -> Unit)? = null) {
        val dialogBinding = DialogNetErrorBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // Title and button text arrive as string resource ids, so callers pass R.string values
        // rather than text.
        dialogBinding.tvTitle.setText(title)
        dialogBinding.tvSingle.setText(single)
        dialogBinding.tvSingle.setOnClickListener {
            dismiss()
            action?.invoke()
        }
        show()
    }

    /**
     * 语音
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showAudioPushDialog(send: ((uri: String) -> Unit)? = null, cancel: (() -> Unit)? = null, right: (() -> Unit)? = null) {
        val dialogBinding = DialogBottleAudioPushBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        //设置分割线颜色
        dialogBinding.viewLine01.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))
        dialogBinding.viewLine03.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))
        //设置取消按钮颜色
        val drawable = DrawableUtils.createTintedDrawable(context, R.mipmap.bt_dialog_cancel, R.color.white, R.color.main, R.color.main_2)
        dialogBinding.btnCancel.setImageDrawable(drawable)
        //按住说话
        dialogBinding.btnMiddle.setOnTouchListener(VoiceTouchListener(dialogBinding, this, send))
        dialogBinding.micVoiceView.setOnClickListener {
            dialogBinding.micVoiceView.startPlay()
        }
        //重新录入语音
        dialogBinding.btnReset.setOnClickListener {
            dialogBinding.micVoiceView.stopPlay()
            dialogBinding.micVoiceView.prepareCapture()
            dialogBinding.btnMiddle.visibility = View.VISIBLE
            dialogBinding.btnReset.visibility = View.INVISIBLE
            dialogBinding.btnRight.visibility = View.INVISIBLE
            dialogBinding.line02.visibility = View.INVISIBLE
        }
        dialogBinding.btnCancel.setOnClickListener {
            dismiss()
            cancel?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        // Stops playback on any dismissal, including back press. The listener stays registered on
        // this instance for later dialogs it shows.
        setOnDismissListener {
            dialogBinding.micVoiceView.stopPlay()
        }
        show()
    }


    /**
     * 余额不足提示
     */
    fun showNoEnoughDialog(left: (() -> Unit)? = null, right: (() -> Unit)? = null, task: (() -> Unit)? = null) {
        val dialogBinding = DialogNoEnoughBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val arrow = ContextCompat.getDrawable(context, R.mipmap.bt_front)
        // When the arrow drawable can't be loaded, tintedArrow is null and the task link shows no
        // end icon.
        val tintedArrow = arrow?.let { DrawableUtils.tintDrawable(it, context.getColor(R.color.main_2)) }
        dialogBinding.tvToTask.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedArrow, null)

        dialogBinding.tvToTask.setOnClickListener {
            dismiss()
            task?.invoke()
        }
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        show()
    }

    /**
     * 发布漂流瓶
     */
    fun showBottlePushDialog(canEdit: Boolean, content: String? = null, left: (() -> Unit)? = null, submit: ((content: String) -> Unit)? = null, reselect: (() -> Unit)? = null) {
        val dialogBinding = DialogBottlePushBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        //设置分割线颜色
        dialogBinding.viewLine01.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))
        dialogBinding.viewLine03.setBackgroundColor(context.getColor(RandomColors.randomTranslateSmallColor()))

        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.tvReselect.setOnClickListener {
            dismiss()
            reselect?.invoke()
        }
        // Submit runs three checks in order: empty text, fewer than two characters, then the daily
        // "Tag" task count reaching its target. Only when all pass does the dialog close and hand
        // the text to submit.
        dialogBinding.btnRight.setOnClickListener {
            val editText = dialogBinding.editContent.text
            if (editText.isNullOrEmpty()) {
                showToast(context.getString(R.string.tips_content_empty_error))
                return@setOnClickListener
            }
            if (editText.length < 2) {
                showToast(context.getString(R.string.tips_content_not_enough_error))
                return@setOnClickListener
            }
            // The count is compared against the target with >=, e.g. count 3 and target 3 blocks
            // the post with the too-many toast.
            if (MyTaskViewModel.getTaskCount("Tag") >= MyTaskViewModel.getTaskTarget("Tag")) {
                showToast(context.getString(R.string.tips_too_many_vow))
                return@setOnClickListener
            }
            dismiss()
            submit?.invoke(editText.toString())
        }
        //限制字数
        dialogBinding.tvInputCount.text = "0/100"
        // Prefilled content is set before the watcher is attached, so the counter stays at 0/100
        // until the first edit.
        dialogBinding.editContent.setText(content ?: "")
        //是否可输入
        dialogBinding.editContent.isEnabled = canEdit
        dialogBinding.editContent.isFocusable = canEdit
        dialogBinding.editContent.isClickable = canEdit
        if (canEdit) {
            dialogBinding.editContent.requestFocus()
        }
        dialogBinding.editContent.addTextChangedListener(BottlePushTextWatcher(dialogBinding))
        show()
    }

    /**
     * 是否框提示
     */
    fun showOkCancelDialog(content: String, left: String, right: String, onLeft: (() -> Unit)? = null, onRight: (() -> Unit)? = null) {
        val dialogBinding = DialogOkcanelBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        dialogBinding.tvTitle.text = content
        dialogBinding.btnLeft.text = left
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            onLeft?.invoke()
        }
        dialogBinding.btnRight.text = right
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            onRight?.invoke()
        }
        show()
    }

    /**
     * 邂逅
     */
    fun showPickUpDialog(bean: PickUpBean.Bottle, left: (() -> Unit)? = null, right: (() -> Unit)? = null, onPhoto: (() -> Unit)? = null) {
        val dialogBinding = DialogBottlePickupBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        // The photo border is 1 wide with a random color derived from white, and the placeholder
        // depends on the bottle's gender.
        val image = ImageObj(2, 1, bean.head_picture)
        //边框
        image.borderWith = 1
        image.borderColor = RandomColors.randomColorWithAlpha(Color.WHITE)
        //占位图
        image.optionPlaceholder = ImageObj.getPlaceholder(bean.gender)

        dialogBinding.imagePhoto.setOnClickListener {
            onPhoto?.invoke()
        }
        DrawableUtils.loadImage(dialogBinding.imagePhoto, image)
        dialogBinding.tvNickname.text = bean.nickname
        val from = context.getString(R.string.text_from)
        val location =
            from + " " + SPUtil.getCityName(context, bean.region_id)
        dialogBinding.tvLocation.text = location
        //显示时间
        if (bean.create_time.isEmpty()) {
            val minute = Random().nextInt(60)
            val second = Random().nextInt(60)
            bean.create_time = "${(DateUtils.now() / 1000) - minute * 60 - second}"
        }
        // The elapsed milliseconds since create_time are formatted as an HH:mm:ss clock value,
        // with the default zone's raw offset subtracted, and then split into hours, minutes and
        // seconds.
        val time = DateUtils.format(
            "HH:mm:ss",
            DateUtils.now() - (bean.create_time.toLong() * 1000) - TimeZone.getDefault().rawOffset
        )
        DebugLogger.print("showPickUpDialog create_time = ${bean.create_time} time = $time")
        val times = time.split(":".toRegex()).toTypedArray()
        val hours = times[0]
        val minute = times[1]
        val second = times[2]
        var text: String
        // Any nonzero hour field shows a random 1 to 9 minute label instead of the real hour
        // count. The hour string drops a leading zero, e.g. "05" becomes 5.
        if ("00" != hours) {
            try {
                val hour = if (hours.startsWith("0")) hours[1].toString().toInt() else hours.toInt()
                // The hour field of an HH pattern is at most 23, so this comparison with 48 always
                // takes the random minute branch.
                text = if (hour <= 48) {
                    "${
                        randomInRange(
                            1,
                            48,
                            1,
                            10,
                            hour
                        )
                    }${context.getString(R.string.text_minutes)}${context.getString(R.string.front)}"
                } else context.getString(R.string.tips_rank_unknown) + context.getString(R.string.text_hour) + context.getString(
                    R.string.front
                )
                dialogBinding.tvTime.text = text
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Under an hour, 1 to 5 minutes show the true value, e.g. "03" shows 3. From 6 up the
            // label is a random 1 to 9 minutes.
            if ("00" != minute) {
                val min =
                    (if (minute.startsWith("0")) minute[1].toString() else minute).toInt()
                text = if (min <= 5) {
                    "${min}${context.getString(R.string.text_minutes)}${
                        context.getString(
                            R.string.front
                        )
                    }"
                } else if (min <= 60) {
                    "${
                        randomInRange(
                            5,
                            60,
                            1,
                            10,
                            min
                        )
                    }${context.getString(R.string.text_minutes)}${context.getString(R.string.front)}"
                } else context.getString(R.string.tips_rank_unknown) + context.getString(R.string.text_minutes) + context.getString(
                    R.string.front
                )
                dialogBinding.tvTime.text = text
            } else {
                // With zero hours and minutes the seconds are shown after dropping one leading
                // zero, e.g. "07" shows 7 and "00" shows 0.
                val sec =
                    if (second.startsWith("0")) second[1].toString() else second
                text = "$sec${context.getString(R.string.text_second)}${context.getString(R.string.front)}"
                dialogBinding.tvTime.text = text
            }
        }
        // The message text passes through GreenCheckUtils.maskMessage along with the recovered
        // member id before display.
        dialogBinding.tvContent.text = GreenCheckUtils.maskMessage(bean.content, bean.recoverMemberId(), false)
        dialogBinding.tvSex.text = bean.age
        val drawable2: Drawable?
        val isGirl = bean.gender == "2"
        drawable2 = if (isGirl) {
            ContextCompat.getDrawable(context, R.mipmap.bt_woman)
        } else {
            ContextCompat.getDrawable(context, R.mipmap.bt_man)
        }
        dialogBinding.tvSex.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null)
        dialogBinding.tvSex.defaultColor = if (isGirl) context.getColor(R.color.woman) else context.getColor(R.color.man)
        // Back is disabled, so a picked-up bottle closes only through its buttons.
        setCancelable(false)
        show()
    }

    /**
     * 选择操作
     */
    fun showBottleSelectDialog(left: (() -> Unit)? = null, right: (() -> Unit)? = null) {
        val dialogBinding = DialogBottleSelectBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val drawable = DrawableUtils.createTintedDrawable(context, R.mipmap.bt_dialog_cancel, R.color.white, R.color.main, R.color.main_2)
        dialogBinding.btnCancel.setImageDrawable(drawable)
        // The cancel icon only dismisses and runs no callback, unlike the left and right buttons.
        dialogBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        show()
    }

    /**
     * When the window detaches while still showing, dismissing here closes the dialog and runs any
     * dismiss listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * 显示分成比例
     */
    fun showRatioDialog(single: (() -> Unit)? = null) {
        val dialogBinding = DialogRatioBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val content01 = context.getString(R.string.tips_ratio_01)
        val content02 = context.getString(R.string.tips_ratio_02)
        val content03 = context.getString(R.string.tips_ratio_03)
        val content04 = context.getString(R.string.tips_ratio_04)
        // The four ratio fragments are placed into the tips_ratio template, then each gets its own
        // color span.
        val content = String.format(context.getString(R.string.tips_ratio), content01, content02, content03, content04)
        val spannableString = SpannableString(content)
        // Each indexOf gives the first match in the final text. If a fragment also appears earlier
        // in the template text, the earlier copy is colored; if it is missing, the -1 index makes
        // setSpan throw.
        val index01 = spannableString.indexOf(content01)
        val index02 = spannableString.indexOf(content02)
        val index03 = spannableString.indexOf(content03)
        val index04 = spannableString.indexOf(content04)
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.more_10)), index01, index01 + content01.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.more_01)), index02, index02 + content02.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.more_05)), index03, index03 + content03.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.more_03)), index04, index04 + content04.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        dialogBinding.tvTips.text = spannableString

        dialogBinding.btnSingle.setOnClickListener {
            dismiss()
            single?.invoke()
        }
        show()
    }

    /**
     * 菜单
     */
    fun showBottomMenuDialog(menus: ArrayList<String>, selected: Int? = null, single: (() -> Unit)? = null, item: ((position: Int) -> Unit)? = null) {
        val dialogBinding = DialogBottomMenuBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        //显示在底部
        window?.setGravity(Gravity.BOTTOM)
        //宽度铺满
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //动画
        window?.setWindowAnimations(R.style.DialogBottomAnim)

        val adapter = MenuAdapter(context, selected, menus, item)
        // The adapter gets the selected index and the item callback; tapping a row dismisses the
        // dialog before reporting its position.
        dialogBinding.recyclerView.layoutManager = CustomLayoutManager(1, 1)
        dialogBinding.recyclerView.adapter = adapter
        // With a selection, the list scrolls so that row is visible, e.g. selected 12 in a long
        // list brings row 12 into view.
        selected?.let {
            dialogBinding.recyclerView.scrollToPosition(it)
        }
        dialogBinding.tvSingle.setOnClickListener {
            dismiss()
            single?.invoke()
        }
        // This is the only dialog that opens outside-tap dismissal; the setting stays on for later
        // dialogs from the instance.
        setCanceledOnTouchOutside(true)
        show()
    }

    /**
     * 隐私政策
     */
    fun showSecurityDialog(left: (() -> Unit)? = null, right: (() -> Unit)? = null) {
        val dialogBinding = DialogSecurityBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val appName = context.getString(R.string.app_name)
        val userAgreement = context.getString(R.string.text_user_agreement_)
        val privacyPolicy = context.getString(R.string.text_privacy_policy_)
        // The app name, the agreement label and the policy label fill the template's three
        // placeholders in that order.
        val content = String.format(context.getString(R.string.tips_instructions_content), appName, userAgreement, privacyPolicy)
        val spannableString = SpannableString(content)

        val index01 = content.indexOf(appName)
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.main)), index01, index01 + appName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val index02 = content.indexOf(userAgreement)
        // Each link span opens a bundled HTML page through ActivityLauncher.openHtml, and
        // updateDrawState removes the default underline.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                //跳转用户协议
                ActivityLauncher.openHtml(context, "system_json/user_agreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, index02, index02 + userAgreement.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // A separate foreground span gives each link the main color, matching the app-name
        // highlight.
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.main)), index02, index02 + userAgreement.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val index03 = content.indexOf(privacyPolicy)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                //跳转隐私政策
                ActivityLauncher.openHtml(context, "system_json/privacy_policy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, index03, index03 + privacyPolicy.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.main)), index03, index03 + privacyPolicy.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        dialogBinding.tvContent.text = spannableString
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        dialogBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        // Consent can't be skipped with back; the user must press left or right.
        setCancelable(false)
        show()
    }

    /**
     * 注销账号
     */
    fun showCancellationDialog(action: (() -> Unit)? = null) {
        // Reuses the single-button layout with fixed text; back is disabled, so only the OK button
        // closes it.
        val dialogBinding = DialogSingleBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        dialogBinding.tvTitle.text = context.getString(R.string.tips_cancellation)
        dialogBinding.btnSingle.text = context.getString(R.string.ok)

        dialogBinding.btnSingle.setOnClickListener {
            dismiss()
            action?.invoke()
        }
        setCancelable(false)
        show()
    }

    /**
     * 提现
     */
    fun showCashDialog(noTime: Boolean, account: String, name: String, left: (() -> Unit)? = null, submit: ((gold: Int) -> Unit)? = null) {
        val dialogBinding = DialogCashBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // noTime selects the alternate prompt text; otherwise the default cash prompt is shown.
        val ask = if (!noTime) {
            context.getString(R.string.tips_ask_cash)
        } else {
            context.getString(R.string.tips_ask_cash_no_time)
        }
        dialogBinding.tvAskCash.text = ask
        // Tapping the request link opens the default RongYun chat conversation and leaves the
        // dialog open.
        dialogBinding.tvRequestCash.setOnClickListener {
            RongYunHelper.openDefaultConversation(context)
        }
        //抽成比例
        val ratio = UserSession.getInfoData()?.service_charge_ratio ?: 0.50f
        val decimalFormat = DecimalFormat("0.00")
        // The withdrawable gold is the smaller of the balance and the number read from
        // tips_cash_1_2, so that resource must hold an integer or toInt throws. With no user
        // extend data the balance counts as 0.
        val gold = minOf(UserSession.getUserExtend()?.gold_coin_balance?.toInt() ?: 0, context.getString(R.string.tips_cash_1_2).toInt())
        dialogBinding.tvCashGold.text = "${context.getString(R.string.text_cash_gold)}：${gold}"
        //人民币
        val amount = ((gold * ratio) / 20)
        dialogBinding.tvCashRmb.text = "${context.getString(R.string.text_cash_rmb)}：${decimalFormat.format(amount)}${context.getString(R.string.rmb)}"
        //支付宝帐号
        dialogBinding.tvCashAccount.text = "${context.getString(R.string.text_cash_account)}：${account}"
        //姓名
        dialogBinding.tvCashName.text = "${context.getString(R.string.text_ali_name)}：${name}"

        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            // The capped gold amount, not the full balance, is passed to submit.
            submit?.invoke(gold)
        }
        show()
    }

    /**
     * 送礼物
     */
    fun showSendGiftDialog(giftObj: GiftObj, left: (() -> Unit)? = null, right: (() -> Unit)? = null, charge: (() -> Unit)? = null) {
        val dialogBinding = DialogSendGiftBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        val arrow = ContextCompat.getDrawable(context, R.mipmap.bt_front)
        val tintedArrow = arrow?.let { DrawableUtils.tintDrawable(it, context.getColor(R.color.main_2)) }
        dialogBinding.tvToCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedArrow, null)

        // Balance, gift name and price are shown as read, with no formatting or check that the
        // balance covers the price.
        dialogBinding.tvGoldRemain.text = "${context.getString(R.string.tips_gold_remain)}${UserSession.getUserExtend()?.gold_coin_balance}"
        dialogBinding.tvCurrentSendGift.text = "${context.getString(R.string.tips_current_send_gift)}${giftObj.gift_name}"
        dialogBinding.tvTakeGold.text = "${context.getString(R.string.tips_take_gold)}${giftObj.gift_price}"

        dialogBinding.tvToCharge.setOnClickListener {
            dismiss()
            charge?.invoke()
        }
        dialogBinding.btnLeft.setOnClickListener {
            dismiss()
            left?.invoke()
        }
        dialogBinding.btnRight.setOnClickListener {
            dismiss()
            right?.invoke()
        }
        show()
    }

    /**
     * 菜单适配器
     */
    inner class MenuAdapter(
        context: Context, private val selected: Int?, private val mMenus: ArrayList<String>, private val item: ((position: Int) -> Unit)? = null
    ) : BaseAdapter<String>(context, mMenus, R.layout.holder_menu) {

        /**
         * Each row is bound from the menu list by position. Only the row equal to selected gets
         * the selected state and check mark, and the divider is hidden on the last row.
         */
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = ViewBindingFactory.bindView<HolderMenuBinding>(holder.itemView)
            binding.tvText.text = mMenus[position]
            binding.tvText.isSelected = (selected != null && position == selected)
            binding.imageCheck.visibility = if (binding.tvText.isSelected) View.VISIBLE else View.GONE
            if (position == mMenus.size - 1) binding.line.visibility = View.GONE else binding.line.visibility = View.VISIBLE
        }

        /**
         * A tap closes the dialog first and then reports the tapped position to the caller's item
         * callback.
         */
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            dismiss()
            //回调
            item?.invoke(position)
        }
    }

    /**
     * 按住录音，松开结束；按住时间过短则提示并放弃
     */
    class VoiceTouchListener(
        private val binding: DialogBottleAudioPushBinding, private val dialog: AllDialog, private val onSend: ((uri: String) -> Unit)?
    ) : View.OnTouchListener {
        /**
         * lastPressTime is set on ACTION_DOWN and read on ACTION_UP or ACTION_CANCEL to measure
         * how long the press lasted.
         */
        @Volatile
        private var lastPressTime: Long = 0
        /**
         * Minimum press length in milliseconds; a press must last longer than this to count.
         */
        private val minPressDuration: Int = 1000

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Stops capture as a completed recording. The finish callback prepares playback of the
            // saved file and sends its path, or an empty string when the path is null.
            val startAction = {
                binding.micVoiceView.stopCapture({
                    binding.micVoiceView.prepareVoicePlay(objectName = null, filePath = it)
                    onSend?.invoke(it.orEmpty())
                }, true)
            }
            when (event?.action) {
                // Press records the start time, changes the label to release-to-send and starts
                // capture. startCapture is handed startAction as its callback, which finishes the
                // recording the same way a release does.
                MotionEvent.ACTION_DOWN -> {
                    lastPressTime = System.currentTimeMillis()
                    binding.btnMiddle.setText(RongR.string.rc_voice_release_to_send)
                    binding.micVoiceView.startCapture {
                        startAction.invoke()
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    binding.btnMiddle.setText(RongR.string.rc_voice_press_to_input)
                    // The check is strict, so a press of exactly 1000 ms counts as too short. A
                    // 1500 ms press switches to review mode and finishes the recording.
                    if ((System.currentTimeMillis() - lastPressTime) > minPressDuration) {
                        binding.btnMiddle.visibility = View.INVISIBLE
                        binding.btnReset.visibility = View.VISIBLE
                        binding.btnRight.visibility = View.VISIBLE
                        binding.line02.visibility = View.VISIBLE
                        startAction.invoke()
                    } else {
                        dialog.showToast(dialog.context.getString(R.string.tips_voice_too_short))
                        // A short press discards the capture with isRecorded false, so no file is
                        // passed to onSend.
                        binding.micVoiceView.stopCapture(isRecorded = false)
                    }
                }
            }
            // Returning false does not consume the event, so the button's own touch handling still
            // runs.
            return false
        }
    }

    /**
     * 发布漂流瓶：字数统计
     */
    class BottlePushTextWatcher(private val binding: DialogBottlePushBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Shows the current length over 100 after every edit, e.g. 37 characters shows "37/100".
         * The watcher only displays the count and never trims the text.
         */
        override fun afterTextChanged(s: Editable) {
            binding.tvInputCount.text = "${s.length}/100"
        }
    }

    /**
     * 制作标签：字数统计
     */
    class MakeGreetTextWatcher(private val binding: DialogMakeGreetBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Same counter as the bottle push watcher, but bound to the greeting layout's counter
         * view.
         */
        override fun afterTextChanged(s: Editable) {
            binding.tvInputCount.text = "${s.length}/100"
        }
    }

}
