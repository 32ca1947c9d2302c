/*
 * Wraps Glide loads into an ImageView in a few fixed styles: white or gray placeholder colours, a
 * circle crop, a center crop with rounded corners, and corners sized in dp. Every method first
 * checks the Context, and when it is null no request is started and the view is left unchanged.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object ImageLoader {

   /**
    * Used by loadGray and loadCroppedRounded, this shows gray while loading, on failure, and when
    * the model is null.
    */
   private val grayOptions = RequestOptions()
       .placeholder(R.color.gray)
       .error(R.color.gray)
       .fallback(R.color.gray)

    private val whiteOptions = RequestOptions()
        .placeholder(R.color.white)
        .error(R.color.white)
        .fallback(R.color.white)

    fun loadWhite(ctx: Context?, url: Any, imageView: ImageView) {
        ctx?.run {
            Glide.with(this).load(url).apply(whiteOptions).into(imageView)
        }
    }

    /**
     * Unlike loadWhite and loadGray, this sets no placeholder, error or fallback colour.
     */
    fun loadCircle(ctx: Context?, url: Any, imageView: ImageView) {
        ctx?.run {
            Glide.with(ctx).load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(imageView)
        }
    }

    fun loadGray(ctx: Context?, url: Any, imageView: ImageView) {
        ctx?.run {
            Glide.with(ctx).load(url).apply(grayOptions).into(imageView)
        }
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
     * bitmap rather than from the source image.
     */
    fun loadCroppedRounded(ctx: Context?, url: Any, imageView: ImageView, roundRadius: Int) {
        ctx?.run {
            Glide.with(ctx).load(url).apply(grayOptions)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(roundRadius))).into(imageView)
        }
    }

    /**
     * No options are applied here, so Glide's defaults decide what a null url shows.
     */
    fun load(ctx: Context?, url: Any?, imageView: ImageView) {
        ctx?.run {
            Glide.with(ctx).load(url).into(imageView)
        }
    }

    fun loadRoundedDp(ctx: Context?, url: Comparable<*>?, imageView: ImageView, roundRadiusDp: Float) {
        ctx?.run {
            // These options are built per call because the radius comes from the argument, and
            // dp2px converts it before RoundedCorners receives it.
            val options =
                RequestOptions.bitmapTransform(RoundedCorners(roundRadiusDp.dp2px()))
                    .placeholder(R.color.gray)
                    .error(R.color.gray)
                    .fallback(R.color.gray)
            Glide.with(this).load(url).apply(options).into(imageView)
        }
    }

}
