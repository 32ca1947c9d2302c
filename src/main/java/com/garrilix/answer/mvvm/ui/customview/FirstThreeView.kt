/*
 * Builds a card for one of the top three ranks: a round, stroked avatar loaded by Glide, a rank
 * icon at the top, and a name and pass-count line stacked below. Attributes read in init fill the
 * fields, then initViews creates each child and chains the name and pass text under the avatar by
 * view id. The setters store a new value and push it into the child kept from initViews.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.dpToPxInt
import unnamed.getDrawableCompat

/**
 * @Description 前三名view样式自定义
 * @CustomAnnotation 头像，可自定义头像大小，名字，已通过关卡
 */
class FirstThreeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These placeholders are replaced in init, because getString and getDrawable return null for
     * an attribute the layout leaves unset.
     */
    private var rankName: String? = "名字"
    private var passNum: String? = "第几关"
    private var headImgUrl: String? = ""
    private var rankImg: Drawable? = getContext().getDrawableCompat(R.mipmap.setup_close)

    /**
     * getDimension converts a set attribute to pixels, but the 44f fallback is used as raw pixels.
     */
    @Dimension
    private var headImgSize = 44f
    private var rankNameView: TextView? = null
    private var passNumView: TextView? = null
    private var headImgView: ShapeableImageView? = null
    private var strokeColor: ColorStateList? = null

    init {
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FirstThreeView)
        rankName = array.getString(R.styleable.FirstThreeView_name)
        passNum = array.getString(R.styleable.FirstThreeView_passNum)
        headImgUrl = array.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = array.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        rankImg = array.getDrawable(R.styleable.FirstThreeView_rankImg)
        headImgSize = array.getDimension(R.styleable.FirstThreeView_size, 44f)
        // Every attribute is copied out before the array is recycled, because it must not be read
        // afterwards.
        array.recycle()
        // Runs after the reads above, since the child views are built from these fields.
        initViews()
    }

    private fun initViews() {
        //自定义头像
        headImgView = ShapeableImageView(context)
        headImgView?.apply {
            // The name view's topToBottom constraint refers to this id.
            id = R.id.iv_head_img
            strokeColor = this@FirstThreeView.strokeColor
            setPadding(1.dpToPxInt(), 1.dpToPxInt(), 1.dpToPxInt(), 1.dpToPxInt())
            strokeWidth = 2.dpToPxInt().toFloat()
            // A corner radius of half the size turns the square into a circle, e.g. 44px gives a
            // 22px radius.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, headImgSize / 2)
                .build()
        }
        // The float size is truncated to whole pixels for the width and height.
        val layoutParams = LayoutParams(headImgSize.toInt(), headImgSize.toInt())
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        layoutParams.topMargin = 15.dpToPxInt()
        addView(headImgView, layoutParams)

        //Glide加载头像
        Glide.with(context).load(headImgUrl).into(headImgView!!)

        //排名图标
        val rankView = ImageView(context)
        // With no id and the same top constraint as the avatar, this icon is added later and so
        // draws over the avatar's top.
        rankView.setImageDrawable(rankImg)
        val layoutRankParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutRankParams.topToTop = LayoutParams.PARENT_ID
        layoutRankParams.leftToLeft = LayoutParams.PARENT_ID
        layoutRankParams.rightToRight = LayoutParams.PARENT_ID
        addView(rankView, layoutRankParams)

        //名字
        rankNameView = TextView(context)
        rankNameView?.apply {
            // Names wider than 90dp stay on one line and end in an ellipsis.
            maxWidth = 90.dpToPxInt()
            id = R.id.tv_rank_name
            text = rankName
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(context.getColor(R.color.color_BEA87A))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        val layoutNameParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutNameParams.leftToLeft = LayoutParams.PARENT_ID
        layoutNameParams.rightToRight = LayoutParams.PARENT_ID
        // Puts the name 9dp below the avatar, so it moves when the avatar size changes.
        layoutNameParams.topToBottom = R.id.iv_head_img
        layoutNameParams.topMargin = 9.dpToPxInt()
        addView(rankNameView, layoutNameParams)

        //通过关卡
        passNumView = TextView(context)
        passNumView?.apply {
            maxWidth = 80.dpToPxInt()
            text = passNum
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(context.getColor(R.color.color_896433))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        val layoutPassParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutPassParams.leftToLeft = LayoutParams.PARENT_ID
        layoutPassParams.rightToRight = LayoutParams.PARENT_ID
        // Chains the pass line under the name by its id, which is why the name view needs one.
        layoutPassParams.topToBottom = R.id.tv_rank_name
        layoutPassParams.topMargin = 3.dpToPxInt()
        addView(passNumView, layoutPassParams)
    }


    /**
     * 设置头像
     */
    public fun setHeadImg(url: String) {
        // Starts a new Glide load into the same avatar view that initViews created.
        headImgUrl = url
        Glide.with(context).load(headImgUrl).into(headImgView!!)
    }

    /**
     * 设置名字
     */
    public fun setName(mName: String) {
        // The text is set as given, with no HTML parsing.
        rankName = mName
        rankNameView?.text = rankName
    }

    /**
     * 设置通过的关卡
     */
    public fun setPass(mPass: String) {
        passNum = mPass
        // Unlike setName, the value is parsed as HTML, so markup such as colour tags is rendered.
        passNumView?.text = Html.fromHtml("${passNum}")
    }


}
