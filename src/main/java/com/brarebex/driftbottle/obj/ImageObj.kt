/*
 * Describes one image to display: its shape type, its source kind with a path or resource id, and
 * options for corners, scaling, placeholder, blur, GIF handling, selection and border. It is
 * Parcelable, so the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and the companion serves as the creator and holds the source, type and scale constants.
 */
package com.brarebex.driftbottle.obj

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.brarebex.driftbottle.R

/**
 * type takes an IMAGE_TYPE_* value and src an IMAGE_SRC_* value; path defaults to empty and
 * resourceId to 0.
 */
class ImageObj(val type:Int,val src:Int,val path:String = "",val resourceId:Int = 0):Parcelable{
    var optionOnLoadListener: ((Bitmap?) -> Unit)? = null
    /**
     * Corners, scale type and placeholder start at -1 when not set.
     */
    var optionRoundedCorners = -1
    var optionScaleType = -1
    var optionPlaceholder = -1
    var optionBlurRadius = 70
    var optionIsSelected = false
    var optionAutoGif = false
    var optionLoadGif = false
    var optionBlur = false
    var uniqueSignature:String? = null
    var borderWith = 0
    var borderColor = 0

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ImageObj> {
        const val IMAGE_SRC_OBJECT = 1
        const val IMAGE_SRC_ID = 2
        const val IMAGE_SRC_FILE = 3
        const val IMAGE_SRC_BASE64 = 4
        const val IMAGE_SRC_URL = 5
        const val IMAGE_TYPE_NORMAL = 1
        const val IMAGE_TYPE_CIRCLE = 2
        // center crop
        const val SCALE_CENTER_CROP = 1
        // center inside
        const val SCALE_CENTER_INSIDE = 2
        // fit center
        const val SCALE_FIT_CENTER = 3

        /**
         * Only the string "2" yields the woman placeholder; any other gender, including an empty
         * one, yields the man placeholder.
         */
        fun getPlaceholder(gender:String):Int{
            return if ("2" == gender) R.mipmap.ic_woman_circle else {
                R.mipmap.ic_man_circle
            }
        }

        override fun createFromParcel(parcel: Parcel): ImageObj {
            return ImageObj(parcel)
        }

        override fun newArray(size: Int): Array<ImageObj?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null path read back becomes an empty string, and the mutable options then follow in write
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?:"",
        parcel.readInt()
    ) {
        borderWith = parcel.readInt()
        borderColor = parcel.readInt()
        // Each flag is one byte, and any nonzero byte reads as true.
        optionIsSelected = parcel.readByte() != 0.toByte()
        optionAutoGif = parcel.readByte() != 0.toByte()
        optionLoadGif = parcel.readByte() != 0.toByte()
        optionBlur = parcel.readByte() != 0.toByte()
        uniqueSignature = parcel.readString()
        optionRoundedCorners = parcel.readInt()
        optionScaleType = parcel.readInt()
        optionPlaceholder = parcel.readInt()
        optionBlurRadius = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(src)
        parcel.writeString(path)
        parcel.writeInt(resourceId)
        parcel.writeInt(borderWith)
        parcel.writeInt(borderColor)
        parcel.writeByte(if (optionIsSelected) 1 else 0)
        parcel.writeByte(if (optionAutoGif) 1 else 0)
        parcel.writeByte(if (optionLoadGif) 1 else 0)
        parcel.writeByte(if (optionBlur) 1 else 0)
        parcel.writeString(uniqueSignature)
        parcel.writeInt(optionRoundedCorners)
        parcel.writeInt(optionScaleType)
        parcel.writeInt(optionPlaceholder)
        parcel.writeInt(optionBlurRadius)
    }

    override fun describeContents(): Int {
        return 0
    }
}
