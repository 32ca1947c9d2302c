package com.garrilix.walk.home.model

import com.garrilix.common.bean.YiDunVerifyBean
import com.google.gson.Gson
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetCallbacks
import unnamed.ModelPresenter
import unnamed.UserManager

/**
 * The captcha check of the home's withdraw: requestCaptcha asks for a new check, verify sends the
 * captcha's answer (Yidun/verify); both report under requestType.
 */
class ExchangeModel(private val presenter: ModelPresenter<Any>) : NetCallbacks.ResultCallback<Any> {

    /**
     * Both callbacks report this ordinal, so reordering ModelRequestType changes the value the
     * presenter receives.
     */
    val requestType = ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal

    private val network = NetCallbacks()

    fun requestCaptcha() {
        // The uid is read from UserManager at call time, not when the model is built.
        network.queryVerifyStatus(UserManager.getInstance().userId, this)
    }

    fun verify(validate: String, captchaId: String) {
        network.verifyCaptcha(UserManager.getInstance().userId, validate, captchaId, this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        val gson = Gson()
        // The answer is re-read through a JSON tree into YiDunVerifyBean. A null answer still
        // reaches the presenter, as null.
        presenter.onRequestSuccess(data?.let { gson.fromJson(gson.toJsonTree(it), YiDunVerifyBean::class.java) }, requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        presenter.onRequestFailed(errMsg, requestType)
    }
}
