package com.garrilix.walk.home.fragment

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.WithdrawResult

/**
 * The ATM withdraw page as WithdrawPresenter reports to it: what each of its requests answered.
 * No page of this version is built on it; the withdraw sheet (WithdrawFragment) hears the presenter
 * through its DataCallback instead.
 */
abstract class AtmWithDrawFragment : Fragment() {
    /**
     * Each method is one answer of the presenter; a subclass must implement all of them, even
     * those its page never shows.
     */
    abstract fun onAuthPassed()
    abstract fun showError(code: Int, message: String?)
    abstract fun onSignSuccess()
    abstract fun onVerifyPassed()
    abstract fun showErrorDialog(message: String?, status: Int)
    abstract fun onVerifyError(bean: YiDunVerifyErrorBean?)
    abstract fun updateUserInfo(userInfo: WithdrawUserInfo)
    abstract fun showSignupActivity(data: SignupActivityBean.Result?)
    /**
     * data is nullable: a result can come with only its code, so an implementation must not rely
     * on a body.
     */
    abstract fun onWithdrawResult(code: Int, data: WithdrawResult?)
    abstract fun onUnlockSuccess()
    abstract fun showNotice(notice: String?, code: Int)
    abstract fun setLoadingVisible(visible: Boolean)
    abstract fun onRandomReward()
}
