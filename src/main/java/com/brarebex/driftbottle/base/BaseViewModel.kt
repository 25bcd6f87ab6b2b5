/*
 * Gives every screen ViewModel a fixed set of LiveData channels that the UI observes: loading
 * flag, toast text, one-button dialogs, two-button dialogs and a dismiss signal. The UiDialogs
 * methods build a Payload or string and hand it over with postValue, so they can be called from
 * any thread and observers receive it on the main thread. Several posts made before delivery can
 * coalesce, so observers then see only the last. Each channel is created by a private companion
 * extension the first time it is read.
 */
package com.brarebex.driftbottle.base

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiFlow
import com.brarebex.driftbottle.dialog.Payload

/**
 * ViewModel 基类
 * - 管理 UI 状态（LiveData）：加载状态、Toast、弹窗等
 */
open class BaseViewModel : ViewModel(), ViewModelLifecycle, UiDialogs {
    // 类名缓存
    val className: String by lazy { this.buildClassName() }

    /**
     * Created lazily, one ApiFlow per ViewModel instance, on first access.
     */
    val loadingHelper: ApiFlow by lazy { createLoadingHelper() }

    val flagData: MutableLiveData<Boolean> by lazy { createFlagData() }

    val dialogData: MutableLiveData<Payload> by lazy { createDialogData() }

    val dialogWithButtonsData: MutableLiveData<Payload> by lazy { createDialogWithButtonsData() }

    val toastData: MutableLiveData<String> by lazy { createToastData() }

    /**
     * Carries no text: dismissDialog posts null on it, so the emission itself is the signal.
     */
    val closeData: MutableLiveData<String> by lazy { createFinishData() }

    override fun showToast(text: String) {
        toastData.postValue(text)
    }

    override fun setLoading(isLoading: Boolean) {
        flagData.postValue(isLoading)
    }

    override fun showToastRes(@StringRes resId: Int) {
        // Resolves the string through the application context at call time, so
        // BottleApplication.application must already be assigned.
        toastData.postValue(BottleApplication.application.getString(resId))
    }

    override fun showSingleDialogRes(resId: Int, buttonResId: Int, btnCallback: (() -> Unit)?) {
        // Resource-based payload: only contentRes, singleRes and the callback are set, and the
        // text fields keep their Payload defaults.
        dialogData.postValue(Payload().apply {
            contentRes = resId
            singleRes = buttonResId
            singleCallback = btnCallback
        })
    }

    override fun dismissDialog() {
        closeData.postValue(null)
    }

    override fun showSingleDialogText(content: String, single: String, btnCallback: (() -> Unit)?) {
        dialogData.postValue(Payload().apply {
            this.content = content
            singleText = single
            singleCallback = btnCallback
        })
    }

    override fun showOkCancelDialogText(
        content: String,
        cancelText: String,
        okText: String,
        onCancel: (() -> Unit)?,
        onOk: (() -> Unit)?
    ) {
        // As UiDialogs orders them: the left button carries the cancel text and callback, the
        // right button the ok text and callback.
        dialogWithButtonsData.postValue(Payload().apply {
            this.content = content
            leftText = cancelText
            rightText = okText
            leftCallback = onCancel
            rightCallback = onOk
        })
    }

    override fun showOkCancelDialogRes(
        resId: Int,
        cancelTextRes: Int,
        okTextRes: Int,
        onCancel: (() -> Unit)?,
        onOk: (() -> Unit)?
    ) {
        // Same left-is-cancel, right-is-ok mapping as the text variant, but with string resource
        // ids.
        dialogWithButtonsData.postValue(Payload().apply {
            contentRes = resId
            leftRes = cancelTextRes
            rightRes = okTextRes
            leftCallback = onCancel
            rightCallback = onOk
        })
    }

    /**
     * Shortcut that passes null as the cancel callback, so only the ok button runs code.
     */
    fun showOkCancelDialog(@StringRes resId: Int, @StringRes cancelTextRes: Int, @StringRes okTextRes: Int, onOk: (() -> Unit)?) =
        showOkCancelDialogRes(resId, cancelTextRes, okTextRes, null, onOk)

    /** Two-button dialog: left button (default cancel) runs onClickListener1, right (default ok) onClickListener2. */
    fun showDialogWithButtons(
        @StringRes resId: Int,
        @StringRes leftRes: Int = com.brarebex.driftbottle.R.string.cancel,
        @StringRes rightRes: Int = com.brarebex.driftbottle.R.string.ok,
        onClickListener1: (() -> Unit)? = null,
        onClickListener2: (() -> Unit)? = null
    ) = showOkCancelDialogRes(resId, leftRes, rightRes, onClickListener1, onClickListener2)

    /**
     * Reloads the screen's data after a connection error; subclasses that load data override it.
     */
    open fun refresh() {}

    /**
     * Empty ViewModelLifecycle defaults, so a subclass overrides only the hooks it needs.
     */
    override fun onActivityCreate() {}

    override fun onActivityDestroy() {}

    override fun onActivityPause() {}

    override fun onActivityResume() {}

    override fun onActivityStart() {}

    override fun onActivityStop() {}

    /**
     * Catch-all lifecycle hook, also empty here.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {}

    companion object {
        /**
         * Factories for the lazy properties above; they run only when the matching property is
         * first read.
         */
        private fun BaseViewModel.createToastData() = MutableLiveData<String>()

        // 网络加载工具
        private fun BaseViewModel.createLoadingHelper() = ApiFlow()

        // 加载状态
        private fun BaseViewModel.createFlagData() = MutableLiveData<Boolean>()

        //弹窗模型
        private fun BaseViewModel.createDialogData() = MutableLiveData<Payload>()

        //弹窗模型双按钮
        private fun BaseViewModel.createDialogWithButtonsData() = MutableLiveData<Payload>()

        //关闭弹窗
        private fun BaseViewModel.createFinishData() = MutableLiveData<String>()

        // VM 作用域下的类名：Java simpleName
        private fun BaseViewModel.buildClassName(): String {
            // simpleName of the runtime class, so a subclass reports its own name, e.g. a subclass
            // FooViewModel gives "FooViewModel".
            return this.javaClass.simpleName
        }
    }

}
