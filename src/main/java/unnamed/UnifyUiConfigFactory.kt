package unnamed

import android.content.Context
import android.view.View
import com.netease.nis.quicklogin.UnifyUiConfig

/**
 * 一键登录授权页样式；授权页上"其他方式"按钮的点击交给 [onCustomClick]
 */
object UnifyUiConfigFactory {
    /**
     * Each call builds a new config.
     */
    @JvmStatic
    fun create(context: Context, onCustomClick: (Context, View) -> Unit): UnifyUiConfig = UnifyUiConfig()
}
