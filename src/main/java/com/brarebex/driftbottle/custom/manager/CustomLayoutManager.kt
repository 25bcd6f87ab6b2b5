package com.brarebex.driftbottle.custom.manager

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The app's list and grid layout: [spanCount] columns (rows when horizontal), items placed in the
 * shortest column; orientation is RecyclerView.VERTICAL (1) or HORIZONTAL (0).
 */
class CustomLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
