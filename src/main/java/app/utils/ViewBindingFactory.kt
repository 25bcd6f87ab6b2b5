/*
 * Builds ViewBinding objects by reflection, calling the static bind or inflate method that each
 * generated binding class exposes, and fetches ViewModel instances scoped to a store owner. The
 * object holds no state, so calls can come in any order.
 */
package app.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

/**
 * 视图绑定相关
 */
object ViewBindingFactory {

    /**
     * ViewBinding 动态绑定
     */
    inline fun <reified T : ViewBinding> bindView(
        view: View
    ): T {
        // 1. 获取 ViewBinding 的绑定方法 bind(view)
        val bindMethod = T::class.java.getMethod("bind", View::class.java)
        // 2. 调用 bind 方法，返回对应的 ViewBinding
        return bindMethod.invoke(null, view) as T
    }

    /**
     * ViewBinding 动态创建
     */
    fun <T : ViewBinding> createBinding(
        viewBindClass: Class<T>,
        inflater: LayoutInflater,
        container: ViewGroup? = null,
        attachToContainer: Boolean = false
    ): T {
        // The container decides which inflate overload is looked up. With null, the one-argument
        // inflate(LayoutInflater) is used. Otherwise the three-argument overload is used, and
        // Boolean::class.java resolves to primitive boolean to match its signature; getMethod
        // throws if that overload is absent.
        return when (container) {
            // attachToContainer is ignored here, because the one-argument overload takes no flag.
            null -> {
                // 1. 获取 ViewBinding 的创建方法 inflate(inflater)
                val bindMethod = viewBindClass.getMethod("inflate", LayoutInflater::class.java)
                // 2. 调用 inflate 方法，创建 ViewBinding
                @Suppress("UNCHECKED_CAST")
                bindMethod.invoke(null, inflater) as T
            }

            else -> {
                // 1. 获取 ViewBinding 的创建方法 inflate(inflater, rootView, attachToRoot)
                val bindMethod = viewBindClass.getMethod("inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java)
                // 2. 调用 inflate 方法，创建 ViewBinding
                @Suppress("UNCHECKED_CAST")
                bindMethod.invoke(null, inflater, container, attachToContainer) as T
            }
        }
    }

    /**
     * 获取自定义的 ViewModel 实例
     */
    fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
        owner: ViewModelStoreOwner
    ): T {
        // Repeated calls with the same owner and class return the instance already held in that
        // owner's store, instead of creating a new one.
        return ViewModelProvider(owner)[modelClass]
    }
}
