/*
 * Provides a generic activity base that builds its view binding and view model from the subclass's
 * type arguments, then routes the view model's LiveData and flows to loading, dialog, toast and
 * error handling. onCreate fixes the order: optional image picker, content view, system bars, base
 * observers, the subclass's initViewModel, title bar, initView, and finally the view model as a
 * lifecycle observer. The loading, network-error and token-error dialogs are created once and
 * reused, and onDestroy dismisses whichever are still showing. Title-bar colours are chosen night
 * mode first, then light theme, then dark theme.
 */
package com.brarebex.driftbottle.base

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.brarebex.driftbottle.R
import api.ApiException
import app.utils.CrashReporter
import app.utils.DrawableUtils
import app.utils.ImagePicker
import app.utils.ScreenUtils
import app.utils.ThemeUtils
import app.utils.ViewBindingFactory
import com.brarebex.driftbottle.custom.widget.PermissionLayout
import com.brarebex.driftbottle.dialog.Payload
import core.BaseView
import dialog.AllDialog
import kotlinx.coroutines.launch
import particle.ToastHelper
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with concrete type arguments, because binding and
 * viewModel read the runtime class's genericSuperclass; a subclass of a subclass would have a
 * plain Class there and the cast to ParameterizedType would fail.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), BaseView {

    val pageName: String by lazy { javaClass.simpleName }

    // 从泛型参数中创建 ViewBinding
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        // Index 0 is VB; the layout is inflated on first access, which in onCreate is
        // setContentView.
        ViewBindingFactory.createBinding(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>,
            layoutInflater
        )
    }

    // 从泛型参数中创建 ViewModel
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        // Index 1 is VM; the first access in onCreate happens in initBaseLiveData.
        ViewBindingFactory.createViewModel(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>,
            this
        )
    }

    /**
     * Null until first needed; toggleLoading, showNetworkError and showTokenError each create
     * their dialog once and reuse it afterwards.
     */
    var loadingDialog: AllDialog? = null
    var networkErrorDialog: AllDialog? = null
    var tokenErrorDialog: AllDialog? = null

    /**
     * Assigned only in onCreate when isImagePickerEnabled is true and the locale check passes, and
     * pickImage requires it to be assigned.
     */
    lateinit var imagePicker: ImagePicker

    /**
     * Built on first access through addPermissionLayout, so the overlay is attached only when
     * showPermissions or hidePermissionLayout is first called; with a non-ConstraintLayout root it
     * stays null and both calls do nothing.
     */
    val permissionLayoutView: PermissionLayout? by lazy {
        addPermissionLayout()
    }

    // ToastHelper 用于显示消息提示
    val messageHelper: ToastHelper by lazy {
        ToastHelper(this)
    }

    /**
     * 是否启用图片选择器
     */
    open val isImagePickerEnabled: Boolean
        get() = false

    // 是否为浅色主题，子类可覆盖
    open val isLightTheme: Boolean
        get() = true

    // 是否显示标题栏
    open fun getTitleText(): String? = null

    /**
     * Passed with isLightTheme to ScreenUtils.setupSystemBars in onCreate and on every window
     * focus change, which interprets the value.
     */
    open fun getContentLayoutType(): Int = 2

    abstract fun initView()

    abstract fun initViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 检查语言是否已更改
        if (!CrashReporter.isLocaleUnchanged()) {
            // When the locale changed, the app restarts to the splash screen and the rest of onCreate
            // is skipped. Binding, view model and observers are never set up, and imagePicker
            // stays uninitialized.
            BottleApplication.restartToSplash()
            return
        }

        // 初始化图片选择器（仅在启用时）
        if (isImagePickerEnabled) {
            // Null URIs are dropped in onImagePicked, so handleImagePicked only ever receives a
            // picked image.
            imagePicker = ImagePicker(this, this, { uri, requestCode ->
                onImagePicked(this, uri, requestCode)
            })
        }

        // setupTitleBar looks views up with findViewById, so the content view must be set before
        // it runs.
        setContentView(binding.root)
        ScreenUtils.setupSystemBars(this, isLightTheme, getContentLayoutType())
        // Runs before initViewModel, so the base loading, dialog and toast observers exist before
        // any subclass setup posts to them.
        initBaseLiveData()
        initViewModel()

        setupTitleBar(getTitleText())

        initView()
        // Registered last and removed again in onDestroy.
        lifecycle.addObserver(viewModel)
    }


    fun initBaseLiveData() {
        // Each observer is tied to this activity's lifecycle, so values are delivered only while
        // it is at least started.
        viewModel.flagData.observe(this, ::toggleLoading)
        viewModel.dialogData.observe(this, ::showSimpleDialog)
        viewModel.dialogWithButtonsData.observe(this, ::showButtonDialog)
        viewModel.toastData.observe(this, ::showToast)
        viewModel.closeData.observe(this, ::showNetworkError)

        // 收集错误事件
        lifecycleScope.launch {
            // Each flow needs its own coroutine because collect suspends for as long as the flow
            // runs; one launch would never reach the later collectors. lifecycleScope cancels all
            // three when the activity is destroyed.
            viewModel.loadingHelper.apiErrorFlow.collect { error ->
                onApiError(error)
            }
        }
        lifecycleScope.launch {
            // Every emission clears loading and asks the view model to refresh via
            // onRefreshRequested.
            viewModel.loadingHelper.httpErrorFlow.collect {
                onRefreshRequested()
            }
        }
        lifecycleScope.launch {
            // The emitted string is ignored; any emission shows the token error dialog.
            viewModel.loadingHelper.stringFlow.collect {
                showTokenError()
            }
        }
    }


    override fun onApiError(apiError: ApiException) {
        // The message reaches the screen through the view model's toastData and the showToast
        // observer.
        viewModel.setLoading(false)
        viewModel.showToast(apiError.errorMessage)
    }

    /**
     * Observer for closeData; msg is not used, and the dialog text comes from fixed string
     * resources.
     */
    private fun showNetworkError(msg: String?) {
        viewModel.setLoading(false)

        // Returning while the dialog is showing keeps repeated errors from reopening it.
        if (networkErrorDialog?.isShowing == true) {
            return
        }

        if (networkErrorDialog == null) {
            networkErrorDialog = AllDialog(this)
        }

        networkErrorDialog?.showNetErrorDialog(
            R.string.tips_network_error,
            R.string.known
        )
    }

    override fun showTokenError() {
        viewModel.setLoading(false)

        if (tokenErrorDialog?.isShowing == true) {
            return
        }

        if (tokenErrorDialog == null) {
            tokenErrorDialog = AllDialog(this)
        }

        tokenErrorDialog?.let {
            // The trailing lambda passed to the dialog calls BottleApplication.logout.
            it.showNetErrorDialog(R.string.tips_token_error, R.string.known) {
                BottleApplication.logout()
            }
            // Not cancelable, so back press or an outside touch cannot dismiss it.
            it.setCancelable(false)
        }
    }

    override fun showPermissions(permissions: List<String>?) {
        // A null list is passed on as null; otherwise the list is copied into a mutable one.
        permissionLayoutView?.show(permissions?.toMutableList())
    }

    override fun onRefreshRequested() {
        // 1. 隐藏加载状态
        viewModel.setLoading(false)
        // 2. 重新刷新
        viewModel.refresh()
    }

    override fun hidePermissionLayout() {
        permissionLayoutView?.hide()
    }


    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(viewModel)

        // Only dialogs still showing are dismissed, so none is left attached to a destroyed
        // activity's window.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }

        if (networkErrorDialog?.isShowing == true) {
            networkErrorDialog?.dismiss()
        }

        if (tokenErrorDialog?.isShowing == true) {
            tokenErrorDialog?.dismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change, gained or lost, not only in onCreate.
        ScreenUtils.setupSystemBars(this, isLightTheme, getContentLayoutType())
    }

    /**
     * 设置标题栏，title 为空时不处理
     */
    fun setupTitleBar(title: String?) {
        if (title == null) return

        // Night mode takes precedence over isLightTheme: a light-theme page in night mode still
        // gets the nm_ colours.
        val nightMode = ThemeUtils.isNightMode()
        val light = this.isLightTheme

        // 统一处理退出按钮
        val actionBar: ConstraintLayout? = findViewById(R.id.layout_action_bar)
        // The back button is searched only inside layout_action_bar, while tv_right and tv_title
        // are searched in the whole view tree.
        val tvLeft: AppCompatTextView? = actionBar?.findViewById(R.id.tv_left)
        tvLeft?.let { tv ->
            tv.setText(R.string.back)
            tv.setPadding(ScreenUtils.dpToPx(10f).toInt(), 0, 0, 0)
            // Tapping back finishes this activity.
            tv.setOnClickListener { finish() }
            // 设置文字颜色
            tv.setTextColor(
                getColorStateList(
                    if (nightMode) R.color.nm_text_selector_black_white
                    else if (light) R.color.text_selector_black_main2
                    else R.color.text_selector_white_main2
                )
            )
            // 设置返回图标
            val backIcon = DrawableUtils.createTintedDrawable(
                this@BaseActivity,
                R.mipmap.bt_back,
                if (nightMode) R.color.nm_black_white
                else if (light) R.color.black
                else R.color.white,
                R.color.main,
                R.color.main_2
            )
            tv.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null)
        }

        // 处理右侧按钮
        val tvRight: AppCompatTextView? = findViewById(R.id.tv_right)
        tvRight?.setTextColor(
            getColorStateList(
                if (nightMode) R.color.nm_text_selector_black_white
                else if (light) R.color.text_selector_black_main2
                else R.color.text_selector_white_main2
            )
        )

        // 设置标题文字
        val tvTitle: AppCompatTextView? = findViewById(R.id.tv_title)
        tvTitle?.let { tv ->
            tv.setText(title)
            tv.setTextColor(
                getColor(
                    if (nightMode) R.color.nm_black_white
                    else if (light) R.color.black
                    else R.color.white
                )
            )
        }
    }


    /**
     * 添加权限布局，根布局不是 ConstraintLayout 时返回 null
     */
    fun addPermissionLayout(): PermissionLayout? {
        // The overlay is placed with ConstraintLayout constraints, so other root types get no
        // overlay.
        if (binding.root !is ConstraintLayout) {
            return null
        }
        val permissionLayout = PermissionLayout(this).apply { }
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 布局居中
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Pinned to the parent's top and sides, with a top margin of the status bar height so
            // it starts below the status bar.
            topMargin = ScreenUtils.getStatusBarHeight()
            // 左右外边距
            leftMargin = 20f.spToPx().toInt()
            rightMargin = 20f.spToPx().toInt()
        }

        // 将 PermissionLayout 添加到 rootView
        (binding.root as ConstraintLayout).addView(permissionLayout, layoutParams)

        return permissionLayout
    }

    /**
     * 调用 Activity 的标准 onCreate
     */
    fun callSuperOnCreate(savedInstanceState: Bundle?) {
        // Calls AppCompatActivity.onCreate only, skipping the locale check and all setup in this
        // class's override.
        super.onCreate(savedInstanceState)
    }

    private fun onImagePicked(activity: BaseActivity<*, *>, uri: Uri?, requestCode: Int) {
        if (uri != null) {
            handleImagePicked(uri, requestCode)
        }
    }

    /**
     * Subclass hook; the default does nothing.
     */
    open fun handleImagePicked(uri: Uri?, requestCode: Int) {}

    open fun getBackgroundColor(): Int = getColor(R.color.bg)

    /**
     * 选择图片
     */
    fun pickImage(requestCode: Int) {
        // Valid only when isImagePickerEnabled is true, since imagePicker is assigned in onCreate
        // only then.
        imagePicker.show(requestCode, activity = this)
    }

    private fun toggleLoading(flag: Boolean) {
        // True creates the shared dialog if needed and shows it unless already showing; false
        // dismisses it only if showing, so false before any true does nothing.
        if (flag) {
            if (loadingDialog == null) {
                loadingDialog = AllDialog(this)
            }

            if (loadingDialog?.isShowing == false) {
                loadingDialog?.showLoadingDialog()
            }
        } else {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
    }

    private fun showSimpleDialog(event: Payload) {
        // A new dialog is built for every event, unlike the reused loading and error dialogs.
        val dialog = AllDialog(this)

        // Direct text wins over the resource ID: content "Hi" with contentRes also set shows "Hi".
        val text = event.content ?: getString(event.contentRes ?: 0)
        val single = event.singleText ?: getString(event.singleRes ?: 0)
        dialog.showSingleDialog(
            text,
            single,
            event.singleCallback
        )
    }

    private fun showButtonDialog(event: Payload) {
        val dialog = AllDialog(this)
        // Each of text, left and right falls back to its resource independently.
        val text = event.content ?: getString(event.contentRes ?: 0)
        val left = event.leftText ?: getString(event.leftRes ?: 0)
        val right = event.rightText ?: getString(event.rightRes ?: 0)
        dialog.showOkCancelDialog(
            text,
            left,
            right,
            event.leftCallback,
            event.rightCallback
        )
    }

    private fun showToast(text: String) {
        // Every toastData value ends here, including messages from onApiError.
        messageHelper.show(text)
    }

}
