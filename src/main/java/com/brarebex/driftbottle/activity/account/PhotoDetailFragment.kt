/*
 * Displays one image in a zoomable PhotoView page. newInstance stores the ImageObj in the
 * arguments under "image"; once the activity is created the fragment reads it back, turns on GIF
 * playback and scale type 2, and loads it into the inflated view. The click, long-click and load
 * listeners are read only at that point, so a host must assign them before onActivityCreated runs
 * or they are never attached.
 */
package com.brarebex.driftbottle.activity.account

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.PhotoView
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.obj.ImageObj
import app.utils.DrawableUtils

class PhotoDetailFragment: Fragment() {

    companion object {
        fun newInstance(item: ImageObj): PhotoDetailFragment {
            val fragment = PhotoDetailFragment()
            val args = Bundle()
            args.putParcelable("image", item)
            fragment.arguments = args
            return fragment
        }
    }

    private var loadListener: ((Bitmap?) -> Unit)? = null

    var longClickListener: View.OnLongClickListener? = null
    var clickListener: View.OnClickListener? = null

    fun setOnLoadListener(listener: ((Bitmap?) -> Unit)? = null) {
        loadListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            val item: ImageObj? = it.getParcelable("image")
            item?.let { ii ->
                ii.optionAutoGif = true
                ii.optionScaleType = 2
                // Hands the host's load callback to the loader through the image object.
                ii.optionOnLoadListener = loadListener
                // The view exists here because onActivityCreated is called after onCreateView has
                // returned the inflated layout.
                view?.findViewById<PhotoView>(AppResources.id.photo_view)?.let {
                    it.setOnLongClickListener(longClickListener)
                    it.setOnClickListener(clickListener)
                    DrawableUtils.loadImage(it, ii) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.layout.holder_photoview, container, false)
    }
}
