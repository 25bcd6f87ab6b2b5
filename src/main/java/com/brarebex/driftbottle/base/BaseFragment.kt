package com.brarebex.driftbottle.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import api.ApiException
import kotlinx.coroutines.launch
import app.utils.ImagePicker
import app.utils.ViewBindingFactory
import com.brarebex.driftbottle.dialog.Payload
import core.BaseView
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类，所有自定义 Fragment 应继承并实现抽象方法
 * @param [VB] 当前 Fragment 绑定的视图类型
 * @param [VM] 当前 Fragment 绑定的视图逻辑 model
 *
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), BaseView {

    /** 当前类的简单类名 */
    val simpleName: String by lazy { this.javaClass.simpleName }

    /** 绑定到当前 Fragment 的视图 */
    val binding: VB by lazy { return@lazy createBinding(this) }

    /** 绑定当前 Fragment 的逻辑（ViewModel） */
    val viewModel: VM by lazy { return@lazy createViewModel(this) }

    /** ImagePicker 实例 */
    private lateinit var imagePicker: ImagePicker

    companion object {
        /**
         * 创建并返回视图绑定对象。
         * @param [fragment] 当前 Fragment 对象
         * @return 返回绑定到 Fragment 的视图对象
         */
        @Suppress("UNCHECKED_CAST")
        private fun <VB : ViewBinding> createBinding(fragment: BaseFragment<*, *>): VB {
            // This cast only holds when the concrete fragment directly extends BaseFragment with
            // both type arguments given; an extra generic layer in between breaks the lookup.
            val type = fragment.javaClass.genericSuperclass as ParameterizedType
            // Index 0 is VB and index 1 is VM, matching the order of the class type parameters.
            val clazz = type.actualTypeArguments[0] as Class<VB>  // 获取泛型类型
            // The binding is inflated from the fragment context, so it must first be read after
            // the fragment is attached.
            val inflater = LayoutInflater.from(fragment.context)
            return ViewBindingFactory.createBinding(clazz, inflater)  // 使用绑定工厂创建绑定对象
        }

        /**
         * 创建并返回视图模型
         * @param [fragment] 当前 Fragment 对象
         * @return 返回与 Fragment 绑定的 ViewModel
         */
        @Suppress("UNCHECKED_CAST")
        private fun <VM : BaseViewModel> createViewModel(fragment: BaseFragment<*, *>): VM {
            val type = fragment.javaClass.genericSuperclass as ParameterizedType
            val clazz = type.actualTypeArguments[1] as Class<VM>  // 获取泛型类型
            return ViewBindingFactory.createViewModel(clazz, fragment)  // 创建 ViewModel
        }

        /**
         * 选择图片回调通知监听。
         * @param [fragment] 当前 Fragment 对象
         * @param [uri] 图片的 URI
         * @param [position] 当前状态
         */
        private fun dispatchImagePicked(fragment: BaseFragment<*, *>, uri: Uri?, position: Int) {
            // A null uri, as from a cancelled pick, is dropped and never reaches onImageSelected.
            uri?.let {
                fragment.onImageSelected(uri, position)  // 处理选择到的图片
            }
        }

        /**
         * 发布加载状态。
         * @param [fragment] 当前 Fragment 对象
         * @param [isRefresh] 当前加载状态
         */
        private fun postLoadingState(fragment: BaseFragment<*, *>, isRefresh: Boolean?) {
            (fragment.activity as? BaseActivity<*,*>)?.viewModel?.flagData?.postValue(isRefresh)
        }

        /**
         * 发布 key,state Dialog。
         * @param [fragment] 当前 Fragment 对象
         * @param [payload] Dialog payload
         */
        private fun postDialog(fragment: BaseFragment<*, *>, payload: Payload?) {
            (fragment.activity as? BaseActivity<*,*>)?.viewModel?.dialogData?.postValue(payload)
        }

        /**
         * 发布更新 key,state Dialog。
         * @param [fragment] 当前 Fragment 对象
         * @param [payload] Dialog payload
         */
        private fun postDialogWithButtons(fragment: BaseFragment<*, *>, payload: Payload?) {
            (fragment.activity as? BaseActivity<*,*>)?.viewModel?.dialogWithButtonsData?.postValue(payload)
        }

        /**
         * 发布 title 通知。
         * @param [fragment] 当前 Fragment 对象
         * @param [title] Toast/Dialog title
         */
        private fun postTitle(fragment: BaseFragment<*, *>, title: String?) {
            (fragment.activity as? BaseActivity<*,*>)?.viewModel?.toastData?.postValue(title)
        }

        /**
         * 发布 message 通知。
         * @param [fragment] 当前 Fragment 对象
         * @param [message] Dialog message
         */
        private fun postMessage(fragment: BaseFragment<*, *>, message: String?) {
            (fragment.activity as? BaseActivity<*,*>)?.viewModel?.closeData?.postValue(message)
        }
    }

    /**
     * 初始化基类的 LiveData 观察者。
     */
    private fun initBaseLiveData() {
        // Each observer relays the fragment view model's value to the same LiveData on the host
        // BaseActivity view model; with a non-BaseActivity host the value is dropped.
        viewModel.flagData.observe(viewLifecycleOwner) {
            postLoadingState(this, it)  // 观察加载状态
        }
        viewModel.dialogData.observe(viewLifecycleOwner) {
            postDialog(this, it)  // 观察更新信息状态
        }
        viewModel.dialogWithButtonsData.observe(viewLifecycleOwner) {
            postDialogWithButtons(this, it)  // 观察更新信息状态
        }
        viewModel.toastData.observe(viewLifecycleOwner) {
            postTitle(this, it)  // 观察标题更新
        }
        viewModel.closeData.observe(viewLifecycleOwner) {
            postMessage(this, it)  // 观察消息更新
        }
        // Collection runs in the view lifecycle scope, so it stops when the fragment view is
        // destroyed and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingHelper.apiErrorFlow.collect { onApiError(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any server error is handed to the host as a refresh request.
            viewModel.loadingHelper.httpErrorFlow.collect { onRefreshRequested() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every message emission is handed to the host as a token error.
            viewModel.loadingHelper.stringFlow.collect { showTokenError() }
        }
    }

    /**
     * 初始化数据的抽象方法，子类必须实现。
     */
    abstract fun initData()

    /**
     * 初始化视图的抽象方法，子类必须实现。
     */
    abstract fun initView()

    /**
     * 是否需要 ImagePicker，默认返回 false
     */
    open fun usesImagePicker(): Boolean {
        return false
    }

    /**
     * 选择图片后的操作，子类可重写以处理图片
     */
    open fun onImageSelected(uri: Uri?, position: Int) {}

    /**
     * 弹出图片选择器
     */
    fun pickImage(index: Int) {
        // imagePicker is set only in onCreate when usesImagePicker returns true; otherwise this
        // call throws for an uninitialized lateinit property.
        imagePicker.show(index, this)
    }

    /** 转发给宿主 BaseActivity 处理 */
    override fun showTokenError() {
        (activity as? BaseActivity<* , *>)?.showTokenError()
    }

    /**
     * 权限被拒绝，转发给宿主 BaseActivity 处理
     */
    override fun onPermissionsDenied(deniedPermissions: MutableList<String>?) {
        (activity as? BaseActivity<* , *>)?.showPermissions(deniedPermissions)
    }

    /**
     * 转发给宿主 BaseActivity 处理
     */
    override fun onRefreshRequested() {
        (activity as? BaseActivity<* , *>)?.onRefreshRequested()
    }

    /**
     * 转发给宿主 BaseActivity 处理
     */
    override fun hidePermissionLayout() {
        (activity as? BaseActivity<* , *>)?.hidePermissionLayout()
    }

    /**
     * 将接口错误转发给宿主 BaseActivity 处理
     */
    override fun onApiError(apiError: ApiException) {
        (activity as? BaseActivity<* , *>)?.onApiError(apiError)
    }

    /**
     * 在 activity 创建后初始化视图与数据。
     * @param [savedInstanceState] activity 保存状态
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 初始化基础的 LiveData
        initBaseLiveData()

        // LiveData observers are attached before initData so that values posted during setup are
        // already observed.
        initData()
        initView()

        // The view model joins the fragment lifecycle here, after activity creation, and leaves it
        // in onDestroy.
        lifecycle.addObserver(viewModel)
    }

    /**
     * 在 fragment 创建时，调用父类方法并进行必要的初始化。
     * @param [savedInstanceState] fragment保存状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ImagePicker
        if(usesImagePicker()) {
            // The picker must be built in onCreate, before the fragment is started, because it is
            // created with this fragment.
            imagePicker = ImagePicker(this, requireContext(), { uri, state ->
                dispatchImagePicked(this, uri, state)  // 处理图片选择后的回调
            })
        }
    }

    /**
     * 创建 fragment 的视图。
     * @param [inflater] 布局加载器
     * @param [container] 父容器
     * @param [savedInstanceState] fragment保存状态
     * @return 返回根视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?) = binding.root

    /**
     * fragment 销毁时，清理资源。
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
}
