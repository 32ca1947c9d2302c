package com.garrilix.walk.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.azhon.appupdate.viewmodel.UpdateAppViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogUpdateBinding

/**
 * 版本更新弹窗：新版本的版本名与更新说明，“立即更新”打开新版本的下载地址。强制更新（is_force 1）
 * 不显示关闭按钮，也不会因更新按钮而关闭。
 */
class UpdateDialog : BaseVmDbDialogFragment<UpdateAppViewModel, DialogUpdateBinding>() {

    override fun layoutId(): Int = R.layout.dialog_update

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments every field falls back to its default, and the dialog is not forced.
        val args = arguments ?: Bundle()
        // Only is_force 1 forces; any other value, or none, lets the user close it.
        val force = args.getInt(KEY_FORCE) == 1
        mDatabind.tvTitle.text = "发现新版本 v${args.getString(KEY_NAME, "")}"
        mDatabind.tvContent.text = args.getString(KEY_MESSAGE, "")
        mDatabind.ivClose.visibility = if (force) View.GONE else View.VISIBLE
        mDatabind.ivClose.setOnClickListener { dismissWithResult() }
        mDatabind.tvUpdate.setOnClickListener {
            val url = args.getString(KEY_URL, "")
            // A blank url opens nothing; the button then only dismisses, or does nothing when
            // forced.
            if (url.isNotBlank()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // A forced update stays open after the link opens.
            if (!force) dismissWithResult()
        }
    }

    override fun createObserver() {
    }

    /** Shows the dialog over fragment for the version in updateInfo. */
    fun show(fragment: Fragment, updateInfo: UpdateInfoBean) {
        // The values go in the arguments bundle, which the fragment keeps when it is recreated.
        arguments = Bundle().apply {
            putString(KEY_NAME, updateInfo.versionname)
            putString(KEY_MESSAGE, updateInfo.message)
            putInt(KEY_FORCE, updateInfo.is_force)
            putString(KEY_URL, updateInfo.url)
        }
        // It is shown in the fragment's child manager, so it lives within that fragment.
        show(fragment.childFragmentManager, "UpdateDialog")
    }

    private companion object {
        const val KEY_NAME = "versionname"
        const val KEY_MESSAGE = "message"
        const val KEY_FORCE = "is_force"
        const val KEY_URL = "url"
    }
}
