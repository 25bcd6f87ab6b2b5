// Stand-in for RongCloud IM kit io.rong.imkit.widget.adapter.IViewProviderListener: clicks reported by list rows.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
