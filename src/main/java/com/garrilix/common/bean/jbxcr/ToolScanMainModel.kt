/*
 * Maps a JSON response of code, message and result, where the result holds a few display flags and
 * links plus a list of titled groups, each holding tool items. Gson fills the annotated fields by
 * their JSON keys, and the defaults stand in for any key that is absent. Groups and items can also
 * be passed through an Android Parcel by hand-written code. A group writes its item count, then
 * each item, then its title, and its Creator reads them back in that same order. Each item writes
 * and reads its fields in one fixed order of its own.
 */
package com.garrilix.common.bean.jbxcr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ToolScanMainModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * Only the nested Type and MyList classes implement Parcelable, so this payload and the outer
     * envelope cannot be put into a Parcel as a whole.
     */
    data class Result(
        @SerializedName("top_tab_is_show")
        var topTabIsShow: Int = 0,
        @SerializedName("type_list")
        var typeList: List<Type> = listOf(),
        @SerializedName("zfb_icon_activist_url")
        var zfb_icon_activist_url : String = "",
        @SerializedName("zfb_icon")
        var zfb_icon : String = "",
        @SerializedName("is_show_kefu")
        var isShowKeFu : Int = 0,
        @SerializedName("kefu_url")
        var keFuUrl : String = "",
    ) {
        data class Type(
            @SerializedName("list")
            var list: List<MyList> = listOf(),
            @SerializedName("type_title")
            var typeTitle: String = ""
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Type> = Creator()
            }

            class Creator : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // The count written first by writeToParcel tells how many MyList records
                    // follow, so a count of 0 gives an empty list.
                    val size = parcel.readInt()
                    val list = mutableListOf<MyList>()
                    for (i in 0 until size) {
                        list.add(MyList.CREATOR.createFromParcel(parcel))
                    }
                    // The title is read only after every item has been consumed, because
                    // writeToParcel writes it last. Swapping either side would make readString
                    // pick up item data.
                    return Type(
                        list,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Type?> {
                    // Slots start as null and are filled by the caller, which is why the element
                    // type is nullable.
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                // Returns 0 because none of these fields holds a file descriptor.
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(out, flags)
                }

                out.writeString(typeTitle)
            }

            /**
             * Is one tool tile. spanSize, isShowAdDialog and itemType carry no JSON annotation and
             * have local defaults, and itemType is the view type that the MultiItemEntity adapter
             * uses to choose a layout.
             */
            data class MyList(
                @SerializedName("ad")
                var ad: String = "",
                @SerializedName("ad_type")
                var adType: Int? = 0,
                @SerializedName("ai_type")
                var aiType: Int = 0,
                @SerializedName("bottom_text")
                var bottomText: String = "",
                @SerializedName("fun")
                var funX: String = "",
                @SerializedName("inside_tab_show")
                var insideTabShow: Int = 0,
                @SerializedName("is_tan_ad_unlock")
                var is_tan_ad_unlock: Int = 0,
                @SerializedName("is_close_tan_num")
                var is_close_tan_num: Int = 0,
                @SerializedName("name")
                var name: String? = "",
                @SerializedName("pic")
                var pic: String = "",
                @SerializedName("top_text")
                var topText: String = "",
                @SerializedName("unlock_num")
                var unlock_num: Int? = 0,
                @SerializedName("use_num")
                var free_use_count: Int? = 0,
                @SerializedName("total_num")
                var total_num: Int = 0,

                var spanSize: Int = 1,
                var isShowAdDialog: Boolean = false,
                override var itemType: Int = 1
            ) : MultiItemEntity, Parcelable {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<MyList> = Creator()
                }

                class Creator : Parcelable.Creator<MyList> {
                    override fun createFromParcel(parcel: Parcel): MyList {
                        // Arguments must follow writeToParcel's order exactly. A nullable Int is
                        // read as a flag, then a value only if the flag is nonzero. For example,
                        // adType 3 was written as 1,3 and reads back as 3, while null was written
                        // as 0 alone and reads back as null. Only name is read without !!, because
                        // it is the only nullable String. Any other field written as null would
                        // throw here.
                        return MyList(
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<MyList?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int = 0

                /**
                 * Each added or reordered property must be changed here and in
                 * Creator.createFromParcel in the same position, or every later field shifts.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(ad)
                    // nullable ints are written as a presence flag followed by the value
                    adType.let {
                        if (it == null) {
                            out.writeInt(0)
                        } else {
                            out.writeInt(1)
                            out.writeInt(it)
                        }
                    }
                    out.writeInt(aiType)
                    out.writeString(bottomText)
                    out.writeString(funX)
                    out.writeInt(insideTabShow)
                    out.writeInt(is_tan_ad_unlock)
                    out.writeInt(is_close_tan_num)
                    // name may be null. writeString records that null, and the reader's plain
                    // readString returns it.
                    out.writeString(name)
                    out.writeString(pic)
                    out.writeString(topText)
                    unlock_num.let {
                        if (it == null) {
                            out.writeInt(0)
                        } else {
                            out.writeInt(1)
                            out.writeInt(it)
                        }
                    }
                    free_use_count.let {
                        if (it == null) {
                            out.writeInt(0)
                        } else {
                            out.writeInt(1)
                            out.writeInt(it)
                        }
                    }
                    out.writeInt(total_num)
                    out.writeInt(spanSize)
                    // Parcel writes the Boolean as an Int, and the Creator turns any nonzero value
                    // back into true.
                    out.writeInt(if (isShowAdDialog) 1 else 0)
                    out.writeInt(itemType)
                }
            }
        }
    }
}
