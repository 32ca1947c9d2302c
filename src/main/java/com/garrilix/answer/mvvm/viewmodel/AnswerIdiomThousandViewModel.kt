/*
 * Holds the screen state for an idiom question-and-answer flow as LiveData and fills it from
 * network calls. Each request method passes itself to RequestManager.get, issues one call and
 * wraps two lambdas in a callback. The first lambda writes the returned bean into a LiveData. The
 * second receives a RequestFailModel and stores it, posts null, shows a toast or does nothing,
 * depending on the method. Views read the state through getters that return the MutableLiveData
 * objects themselves, and no request depends on another having run first.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback
import unnamed.SingleResultCallback
import unnamed.UserManager

class AnswerIdiomThousandViewModel : BaseViewModel() {

    /**
     * Text and flag state starts as an empty string or false, except canAnswer, which starts true,
     * so observers always get a defined value.
     */
    private var answerTip: MutableLiveData<String> = MutableLiveData("")
    private var answerContent: MutableLiveData<String> = MutableLiveData("")
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private var pageTitle: MutableLiveData<String> = MutableLiveData("")
    private var questionText: MutableLiveData<String> = MutableLiveData("")
    private var idiomText: MutableLiveData<String> = MutableLiveData("")
    private var canAnswer: MutableLiveData<Boolean> = MutableLiveData(true)
    private var isSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    private var passLevel: MutableLiveData<String> = MutableLiveData("")
    private var isNotifyOpen: MutableLiveData<Boolean> = MutableLiveData(false)
    private var hintText: MutableLiveData<String> = MutableLiveData("")
    private var notifyMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * These bean and failure holders start with no value, so an observer is only called once
     * something is posted.
     */
    private var questionIdiom: MutableLiveData<QuestionIdiomBean> = MutableLiveData()
    private var answerFailure: MutableLiveData<RequestFailModel> = MutableLiveData()
    private var liveBean: MutableLiveData<LiveBean> = MutableLiveData()
    private var fastAdFailure: MutableLiveData<RequestFailModel> = MutableLiveData()
    private var redPackage: MutableLiveData<RedPackageBean> = MutableLiveData()
    private var fastAdFailResult: MutableLiveData<RequestFailModel> = MutableLiveData()
    private var userInfo: MutableLiveData<AnswerUserInfoBean> = MutableLiveData()
    private var answerResult: MutableLiveData<AnswerResultBean> = MutableLiveData()
    private var baseResult: MutableLiveData<BaseRequestModel> = MutableLiveData()
    private var redPackageFailure: MutableLiveData<RequestFailModel> = MutableLiveData()

    /**
     * The sign-in list, sign-in result and daily task holders store the nested Result type of
     * their beans, not the whole bean.
     */
    private val answerSignIn = MutableLiveData<AnswerSignInBean.Result>()

    private val signInResult = MutableLiveData<SignInResultBean.Result>()

    private val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result>()

    /**
     * answerBack and openNotifyResult are set to null when their request fails, so their observers
     * must treat null as failure.
     */
    private val answerBack = MutableLiveData<AnswerBackBean>()

    private val openNotifyResult = MutableLiveData<BaseRequestModel>()

    fun getIsLoading() = isLoading

    /**
     * A failure is dropped, so signInResult keeps its previous value and observers get no signal
     * for it.
     */
    fun requestAnswerSignIn(type: String, day: String) {
        RequestManager.get(this).requestSignIn(type, day, ApiResultCallback({
            signInResult.value = it
        }, {

        }))
    }

    /**
     * Requests a question with the fixed argument "1" and posts the error model to answerFailure
     * instead of showing a toast.
     */
    fun requestQuestionIdiom() {
        RequestManager.get(this).requestQuestion("1", ApiResultCallback({
            questionIdiom.value = it
        }, {
            answerFailure.setValue(it)
        }))
    }

    /**
     * On success the BaseRequestModel goes to baseResult, and a failure is posted to
     * redPackageFailure.
     */
    fun fastAdPass() {
        RequestManager.get(this).fastAdPass(ApiResultCallback({
            baseResult.value = it
        }, {
            redPackageFailure.setValue(it)
        }))
    }

    /**
     * Sends the current user id from UserManager with the question id, number, video argument and
     * a fixed "1". A failure is only shown as a long toast of errMsg, so answerResult keeps its
     * old value.
     */
    fun loadAnswer(questions_id: String, questions_num: String, video: String) {
        RequestManager.get(this).requestAnswer(
            UserManager.getInstance().getUserId(),
            questions_id,
            questions_num,
            video,
            "1",
            ApiResultCallback({
                answerResult.value = it
            }, {
                ToastUtils.postLongFormat(it.errMsg)
            })
        )
    }

    /**
     * The passLevel parameter shadows the field of the same name, so that field is neither read
     * nor written here. A failure is posted to fastAdFailResult.
     */
    fun requestPassRed(passLevel: String) {
        RequestManager.get(this)
            .requestPassRed(
                UserManager.getInstance().getUserId(), passLevel,
                ApiResultCallback({
                    redPackage.value = it
                }, {
                    fastAdFailResult.setValue(it)
                })
            )
    }

    /**
     * These getters return the mutable holders themselves, not read-only LiveData, so any caller
     * can also post to them.
     */
    fun getIdiomText() = idiomText
    fun getFastAdFailResult() = fastAdFailResult
    fun getAnswerResult() = answerResult
    fun getQuestionText() = questionText
    fun getAnswerContent() = answerContent
    fun getIsSuccess() = isSuccess
    fun getBaseResult() = baseResult

    fun getPassLevel() = passLevel
    fun getQuestionIdiom() = questionIdiom
    fun getRedPackage() = redPackage

    fun getAnswerSignIn() = answerSignIn
    fun getSignInResult() = signInResult
    fun getDailyTaskResult() = dailyTaskResult

    fun getIsNotifyOpen() = isNotifyOpen

    fun getNotifyMessage() = notifyMessage

    fun getRedPackageFailure() = redPackageFailure

    /**
     * Both paths show a toast and post to openNotifyResult. A fixed success message goes with the
     * model, and errMsg goes with null.
     */
    fun requestOpenNotify(s: String) {
        RequestManager.get(this)
            .requestOpenNotify(s,
                ApiResultCallback({
                    ToastHelper.showToast("设置成功！")
                    openNotifyResult.setValue(it)
                }, {
                    ToastHelper.showToast(it.errMsg)
                    openNotifyResult.setValue(null)
                }))
    }

    fun getUserInfo() = userInfo

    fun getPageTitle() = pageTitle

    fun getHintText() = hintText

    fun getAnswerTip(): MutableLiveData<String> = answerTip

    fun getCanAnswer() = canAnswer

    fun getFastAdFailure() = fastAdFailure

    fun getLiveBean() = liveBean

    /**
     * Failure is ignored, so answerSignIn only changes on success.
     */
    fun requestAnswerSignInList() {
        RequestManager.get(this).requestAnswerSignInList(ApiResultCallback({
            answerSignIn.value = it
        }, {}))
    }

    /**
     * Posts the daily task Result, or null on failure.
     */
    fun requestDailyTaskFinishResult() {
        RequestManager.get(this)
            .requestDailyTaskResult(ApiResultCallback({
                dailyTaskResult.value = it
            }, {
                dailyTaskResult.setValue(null)
            }))
    }

    fun getOpenNotifyResult() = openNotifyResult
    fun getAnswerFailure(): MutableLiveData<RequestFailModel> = answerFailure

    /**
     * Follows the same pattern with the fixed argument "1": the bean is posted on success and null
     * on failure.
     */
    fun requestAnswerBack() {
        RequestManager.get(this).requestAnswerBack("1", ApiResultCallback({
            answerBack.value = it
        }, {
            answerBack.setValue(null)
        }))
    }

    fun getAnswerBack() = answerBack

    /**
     * The LiveBean goes to liveBean, and a failure goes to fastAdFailure.
     */
    fun requestAddLife() {
        RequestManager.get(this).requestAddLife(ApiResultCallback({
            liveBean.value = it
        }, {
            fastAdFailure.setValue(it)
        }))
    }

    /**
     * SingleResultCallback is given only a success lambda, so this method has no failure branch
     * and userInfo changes only when a bean arrives.
     */
    fun requestUserInfo() {
        RequestManager.get(this).requestUserInfo(SingleResultCallback({
            userInfo.value = it
        }))
    }

}
