package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager
import org.greenrobot.eventbus.EventBus
import unnamed.ApiResultCallback

/**
 * 短信验证：一键认证不可用时，输入手机号和验证码完成认证；
 * 成功后发出 UserVerityEvent(position) 并关闭，position 为打开本页的页面所传
 */
class MessageAuthActivity : AppCompatActivity() {

    /**
     * Holds no state; it exists only to be passed to RequestManager.get for both requests.
     */
    class AuthViewModel : ViewModel()

    private val viewModel by lazy { ViewModelProvider(this).get(AuthViewModel::class.java) }

    lateinit var phoneEdit: EditText
    lateinit var codeEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "position" extra becomes an empty string, so the success event always has a
        // non-null position.
        val position = intent.getStringExtra("position") ?: ""
        phoneEdit = EditText(this).apply { hint = "请输入手机号"; inputType = InputType.TYPE_CLASS_PHONE }
        codeEdit = EditText(this).apply { hint = "请输入验证码"; inputType = InputType.TYPE_CLASS_NUMBER }
        val sendBtn = Button(this).apply { text = "获取验证码" }
        val verifyBtn = Button(this).apply { text = "验证" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(phoneEdit); addView(sendBtn); addView(codeEdit); addView(verifyBtn)
        })
        sendBtn.setOnClickListener {
            // The phone number is sent as typed; on failure the callback's errMsg is shown and the
            // page stays open.
            RequestManager.get(viewModel).sendVerifyCode(phoneEdit.text.toString(), ApiResultCallback(
                { ToastHelper.showToast("验证码已发送") }, { ToastHelper.showToast(it.errMsg) }))
        }
        verifyBtn.setOnClickListener {
            RequestManager.get(viewModel).bindMobile(phoneEdit.text.toString(), codeEdit.text.toString(), ApiResultCallback({
                // The event carries the position this page was opened with, and only then does the
                // page close.
                EventBus.getDefault().post(UserVerityEvent(position))
                finish()
            }, { ToastHelper.showToast(it.errMsg) }))
        }
    }
}
