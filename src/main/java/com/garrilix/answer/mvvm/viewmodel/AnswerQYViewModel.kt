/*
 * Keeps the state of an answer screen in LiveData fields and turns server requests into values
 * those fields carry. Each request method gets a RequestManager for this view model and passes a
 * callback whose first lambda posts the result; its second lambda receives the failure and most
 * often posts it to a paired fail field, so a view observes a result stream and a fail stream per
 * request. The fields created with an initial value such as an empty string or false are never
 * written inside this class; outside code sets and reads them. Request methods write separate
 * fields and can be called in any order.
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
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback
import unnamed.SingleResultCallback
import unnamed.UserManager

class AnswerQYViewModel : BaseViewModel() {
    //提示文本
    val tipText = MutableLiveData("")

    //用户名
    val userName = MutableLiveData("")

    // 是否显示加载动画
    val loading = MutableLiveData(false)

    //分享文本
    val shareText = MutableLiveData("")

    //答题标题
    val answerTitle = MutableLiveData("")

    //用户邀请码
    val inviteCode = MutableLiveData("")

    //广告是否可用
    val adEnabled = MutableLiveData(true)

    //是否已经提交答案
    val answerSubmitted = MutableLiveData(false)

    //第二天预览文本
    val nextDesc = MutableLiveData("")

    //是否可以直接过lv
    val passEnabled = MutableLiveData(false)

    //天数文本
    val dayText = MutableLiveData("")

    val answerHint = MutableLiveData("")

    //是否已经弹窗
    val signedIn = MutableLiveData(false)

    //签到文本
    val signInText = MutableLiveData("")


    /**
     * 请求习语
     */
    val questionIdiom = MutableLiveData<QuestionIdiomBean>()
    val questionIdiomFail = MutableLiveData<RequestFailModel>()

    /**
     * 加命结果
     */
    private val _liveBean = MutableLiveData<LiveBean>()
    /**
     * The public name is typed MutableLiveData and points at the same object as the private field,
     * so a value set through either name reaches every observer; the same holds for the other
     * underscore pairs below.
     */
    val liveBean = _liveBean

    /**
     * 添加活着time
     */
    private val _addLifeFail = MutableLiveData<RequestFailModel>()
    val addLifeFail = _addLifeFail

    /**
     * 过关红包
     */
    private val _redPackage = MutableLiveData<RedPackageBean>()
    val redPackage = _redPackage

    /**
     * 过关红包失败
     */
    private val _passRedFail = MutableLiveData<RequestFailModel>()
    val passRedFail = _passRedFail


    /**
     * 用户信息
     */
    private val _userInfo = MutableLiveData<AnswerUserInfoBean>()
    val userInfoResult = _userInfo


    /**
     * 判断答案是否正确
     */
    private val _answerResult = MutableLiveData<AnswerResultBean>()
    val answerResult = _answerResult

    //提交答案失败
    private val _openNotifyFail = MutableLiveData<RequestFailModel>()
    val openNotifyFail = _openNotifyFail

    /**
     * 广告抵挡一次错误
     */
    private val _fastAdPassResult = MutableLiveData<BaseRequestModel>()
    val fastAdPassResult = _fastAdPassResult

    /**
     * 广告抵挡一次错误
     */
    private val _fastAdPassFail = MutableLiveData<RequestFailModel>()
    val fastAdPassFail = _fastAdPassFail

    fun requestQuestionIdiom() {
        RequestManager.get(this)
            .requestQuestion("1", ApiResultCallback({ questionIdiom.setValue(it) }, {
                questionIdiomFail.setValue(it)
            }))
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        RequestManager.get(this)
            .requestUserInfo(SingleResultCallback {
                _userInfo.setValue(it)
            })
    }

    /**
     * 获取答题签到记录
     */
    val signInList = MutableLiveData<AnswerSignInBean.Result>()
    fun requestAnswerSignInList() {
        RequestManager.get(this)
            .fetchAnswerSignInList(ApiResultCallback({
                signInList.setValue(it)
            }, {

            }))
    }

    /**
     * 广告抵挡一次错误
     */
    fun fastAdPass() {
        RequestManager.get(this)
            .fastAdPass(ApiResultCallback({
                _fastAdPassResult.setValue(it)
            }, {
                _fastAdPassFail.setValue(it)
            }))
    }


    /**
     * 答题签到
     */
    val signIn = MutableLiveData<SignInResultBean.Result>()
    fun requestAnswerSignIn(type: String, day: String) {
        RequestManager.get(this)
            .requestSignIn(type, day, ApiResultCallback({
                signIn.setValue(it)
            }, {

            }))
    }

    /**
     * 每日任务列表
     */
    val dailyTask = MutableLiveData<DailyTaskResultBean.Result>()


    val answerBack = MutableLiveData<AnswerBackBean>()
    fun requestAnswerBack() {
        RequestManager.get(this)
            .requestAnswerBack("1", ApiResultCallback({
                answerBack.setValue(it)
            }, {
                // A failure posts null rather than a fail model, so observers of answerBack must
                // read null as a failed request.
                answerBack.setValue(null)
            }))
    }


    /**
     *  上报答题数据
     */
    fun loadAnswer(questions_id: String, questions_num: String, video: String) {
        // The user id is read from UserManager on every call. A failed submission is posted to
        // openNotifyFail, while requestOpenNotify reports through openNotifyResult instead, so the
        // names do not match their requests.
        RequestManager.get(this)
            .requestAnswer(
                UserManager.getInstance().getUserId(),
                questions_id,
                questions_num,
                video,
                "1",
                ApiResultCallback({
                    _answerResult.setValue(it)
                }, {
                    _openNotifyFail.setValue(it)
                })
            )
    }
    val openNotifyResult = MutableLiveData<BaseRequestModel>()
    /**
     * 开启通知
     */
    fun requestOpenNotify(nickName: String) {
        RequestManager.get(this)
            .requestOpenNotify(nickName, ApiResultCallback({
                // On success a toast is shown before the result is posted; on failure the server's
                // errMsg is toasted and null is posted, so a null in openNotifyResult marks a
                // failed request.
                ToastHelper.showToast("设置成功！")
                openNotifyResult.setValue(it)
            }, {
                ToastHelper.showToast(it.errMsg)
                openNotifyResult.setValue(null)
            }))
    }

    /**
     * 添加活着time
     */
    fun requestAddLife() {
        RequestManager.get(this)
            .requestAddLife(ApiResultCallback({
                _liveBean.setValue(it)
            }, {
                _addLifeFail.setValue(it)
            }))
    }

    /**
     * 请求过关红包
     */
    fun requestPassRed(passLevel: String) {
        // The current user id and passLevel as given are sent; the red packet goes to redPackage
        // and a failure to passRedFail.
        RequestManager.get(this)
            .requestPassRed(
                UserManager.getInstance().getUserId(),
                passLevel,
                ApiResultCallback({
                    _redPackage.setValue(it)
                }, {
                    _passRedFail.setValue(it)
                })
            )

    }

    val pageTitle = MutableLiveData("")
}
