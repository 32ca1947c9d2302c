/*
 * Links the withdrawal screen to a set of request models. Each public method starts one request:
 * sign-in, task report, unlock, captcha check, verification and withdraw, account bind, random
 * reward or signup info. Each reply goes to the AtmWithDrawFragment, to a plain DataCallback, or
 * to whichever of the two is set. Each constructor sets only one of these targets, so every
 * forward is null-guarded. The presenter is itself the callback for GoldTaskModel,
 * YiDunVerifyModel, BindModel and ExchangeModel. The sign-in, report and random-reward models are
 * built on first use and reused, while signup and unlock models are built new on each call.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.util.Log;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.tx.WithdrawUserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.ExchangeModel;
import com.garrilix.walk.home.model.GoldTaskModel;
import com.garrilix.walk.home.model.RequestTypeModel;
import com.garrilix.walk.home.model.SignInModel;
import com.garrilix.walk.home.model.SignupActivityModel;
import com.garrilix.walk.home.model.TiXianModel;
import com.garrilix.walk.home.model.YiDunVerifyModel;

import unnamed.BindModel;
import unnamed.DataCallback;
import unnamed.DebugLog;
import unnamed.ModelPresenter;
import unnamed.UnlockModel;
import unnamed.UserManager;

/**
 * Models built with this presenter report back through these two interfaces: DataCallback for
 * withdraw results and ModelPresenter for request results.
 */
public class WithdrawPresenter implements DataCallback<WithdrawResult>, ModelPresenter<Object> {

    private RequestTypeModel reportModel;
    private AtmWithDrawFragment fragment;
    private SignInModel signModel;
    private DataCallback callback;
    private TiXianModel randomModel;
    /**
     * Read once in the constructor. Methods using this field do not see a later change of user,
     * while signIn reads UserManager again on each call.
     */
    private final String userId;
    private ExchangeModel exchangeModel;
    private BindModel bindModel;
    private final YiDunVerifyModel verifyModel;
    private GoldTaskModel statusModel;

    /**
     * For callers without the fragment: the fragment stays null, so every result goes only to the
     * callback.
     */
    public WithdrawPresenter(Activity activity, DataCallback callback) {
        this.callback = callback;
        statusModel = new GoldTaskModel(this);
        verifyModel = new YiDunVerifyModel(this);
        bindModel = new BindModel(this);
        exchangeModel = new ExchangeModel(this);
        userId = UserManager.getInstance().getUserId();
    }


    /**
     * Acts only on code 211 and ignores all other codes. When a fragment is set it gets
     * onAuthPassed and the method returns, so the callback is told only when there is no fragment.
     */
    public void onAuthResult(Object result, int code) {
        if (code == 211) {
            if (fragment != null) {
                fragment.onAuthPassed();
                return;
            }
            DebugLog.debug("一键认证222",code+"");
            if (callback != null) {
                callback.onSuccess(result, code);
            }
        }
    }

    /**
     * For the withdrawal fragment: the callback stays null, so every result goes only to the
     * fragment.
     */
    public WithdrawPresenter(Activity activity, AtmWithDrawFragment fragment) {
        this.fragment = fragment;
        statusModel = new GoldTaskModel(this);
        verifyModel = new YiDunVerifyModel(this);
        bindModel = new BindModel(this);
        exchangeModel = new ExchangeModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    /**
     * On success the callback gets the literal "sign" as its data instead of the model's reply, so
     * a shared callback can tell this action apart from "unlock" and "random".
     */
    public void signIn() {
        if (signModel == null) {
            signModel = new SignInModel(new DataCallback<Object>() {
                @Override
                public void onFailure(String message, int code) {
                    if (fragment != null) {
                        fragment.showError(code, message);
                    }
                    if (callback != null) {
                        callback.onFailure(message, code);
                    }
                }

                @Override
                public void onSuccess(Object data, int code) {
                    if (fragment != null) {
                        fragment.onSignSuccess();
                    }
                    if (callback != null) {
                        callback.onSuccess("sign", code);
                    }
                }
            });
        }
        signModel.sign(UserManager.getInstance().getUserId());
    }

    /**
     * The callback always gets the bean with code 200 first, whatever isResult says. With a
     * fragment set, a passed result calls onVerifyPassed; otherwise the callback also gets failure
     * 101 and the fragment shows an error dialog. The bean must be non-null when a fragment is
     * set, because isResult is called on it.
     */
    public void onYiDunVerifySuccess(YiDunVerifyBean yiDunVerifyBean) {
        Log.e("walkdev", "yiDunVerifySuccess---:" + yiDunVerifyBean);
        if (callback != null) {
            callback.onSuccess(yiDunVerifyBean, 200);
        }
        if (fragment != null && yiDunVerifyBean.isResult()) {
            fragment.onVerifyPassed();
        } else {
            if (fragment != null) {
                if (callback != null) {
                    callback.onFailure("验证失败，请重新验证!", 101);
                }
                fragment.showErrorDialog("验证失败，请重新验证!", 101);
            }
        }
    }

    public void onYiDunVerifyError(YiDunVerifyErrorBean yiDunVerifyErrorBean) {
        if (fragment != null) {
            fragment.onVerifyError(yiDunVerifyErrorBean);
        }
    }

    /**
     * Both success and failure call updateStatus, so the task status is refreshed whether or not
     * the report went through.
     */
    public void reportTask(String taskId) {
        if (reportModel == null) {
            reportModel = new RequestTypeModel(new DataCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel data, int code) {
                    updateStatus();
                }

                @Override
                public void onFailure(String message, int code) {
                    updateStatus();
                }
            });
        }
        reportModel.requestByType(taskId);
    }

    /**
     * Only code 111 with a WithdrawUserInfo payload updates the fragment; anything else is
     * ignored.
     */
    public void onUserInfo(Object data, int code) {
        if (code == 111) {
            if (data instanceof WithdrawUserInfo) {
                if (fragment != null) {
                    fragment.updateUserInfo((WithdrawUserInfo) data);
                }
            }
        }
    }


    /**
     * Uses the userId stored at construction. The verify model was built with this presenter, so
     * its reply comes back through this class's callback methods.
     */
    public void submitVerify(String money, String withdrawId, String type, String prepay, String payType) {
        if (verifyModel != null) {
            verifyModel.withdraw(userId, money, withdrawId, type, prepay, payType);
        }
    }

    /**
     * Builds a new model on every call. A failure only shows a long toast; neither the fragment
     * nor the callback is told.
     */
    public void loadSignupActivity() {
        /*
        * 报名信息提现界面
        * */
        SignupActivityModel signupActivityModel = new SignupActivityModel(new DataCallback<SignupActivityBean.Result>() {
            @Override
            public void onSuccess(SignupActivityBean.Result data, int code) {
                if (fragment != null) {
                    fragment.showSignupActivity(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                ToastUtils.postLong(message);
            }
        });
        signupActivityModel.requestSignup();
    }

    public void requestExchange(String name, String accountNum) {
        if (exchangeModel != null) {
            exchangeModel.verify(name, accountNum);
        }
    }

    public void refreshExchange() {
        if (exchangeModel != null) {
            exchangeModel.requestCaptcha();
        }
    }

    /**
     * Sends the withdraw result to the fragment and, if set, to the callback with the same code.
     */
    @Override
    public void onSuccess(WithdrawResult data, int code) {
        if (fragment != null) {
            fragment.onWithdrawResult(code, data);
        }
        if (callback != null) {
            callback.onSuccess(data, code);
        }
    }

    @Override
    public void onFailure(String message, int code) {
        if (fragment != null) {
            fragment.showError(code, message);
        }
        if (callback != null) {
            callback.onFailure(message, code);
        }
    }

    /** The captcha check (ExchangeModel) answered. */
    @Override
    public void onRequestSuccess(Object data, int requestType) {
        // Only YiDunVerifyBean replies are handled; other data types and the requestType value are
        // ignored.
        if (data instanceof YiDunVerifyBean) {
            onYiDunVerifySuccess((YiDunVerifyBean) data);
        }
    }

    @Override
    public void onRequestFailed(String errMsg, int requestType) {
        // Sends failures through onFailure, so the fragment and callback receive the request type
        // in the code position.
        onFailure(errMsg, requestType);
    }

    /**
     * Builds a new UnlockModel on every call. On success with a fragment set, the task status is
     * refreshed before onUnlockSuccess runs. The callback gets the literal "unlock" as its data.
     */
    public void requestUnlock(String unlockId) {
        UnlockModel unlockModel = new UnlockModel(new DataCallback() {
            @Override
            public void onFailure(String message, int code) {
                if (fragment != null) {
                    fragment.showError(code, message);
                }
                if (callback != null) {
                    callback.onFailure(message, code);
                }
            }

            @Override
            public void onSuccess(Object data, int code) {
                if (fragment != null) {
                    updateStatus();
                    fragment.onUnlockSuccess();
                }
                if (callback != null) {
                    callback.onSuccess("unlock", code);
                }
            }
        });
        unlockModel.unlock(userId, unlockId);
    }

    /**
     * statusModel was built with this presenter, so its reply comes back through this class's
     * callbacks. The argument "1" is passed to the model as is.
     */
    public void updateStatus() {
        if (statusModel != null) {
            statusModel.requestTask(userId, "1");
        }
    }

    /**
     * Passes the message to the fragment's showError, with the arguments in code-then-message
     * order.
     */
    public void showMessage(String content, int code) {
        if (fragment != null) {
            fragment.showError(code, content);
        }
    }

    public void showNotice(String notice, int code) {
        if (fragment != null) {
            fragment.showNotice(notice, code);
        }
    }

    public void bindAccount(String phone, String code) {
        if (bindModel != null) {
            bindModel.bind(userId, phone, code);
        }
    }

    public void showErrorDialog(String message, int status) {
        if (fragment != null) {
            fragment.showErrorDialog(message, status);
        }

    }

    /**
     * The model is built on first use and reused. A failure shows a short toast and hides the
     * fragment's loading view, but the callback is not told. A success calls onRandomReward and
     * sends the literal "random" to the callback.
     */
    public void requestRandomReward() {
        if (randomModel == null) {
            randomModel = new TiXianModel(new DataCallback<Object>() {
                @Override
                public void onFailure(String message, int code) {
                    ToastUtils.postShort(message);
                    if (fragment != null) {
                        fragment.setLoadingVisible(false);
                    }
                }

                @Override
                public void onSuccess(Object data, int code) {
                    if (fragment != null) {
                        fragment.onRandomReward();
                    }
                    if (callback != null) {
                        callback.onSuccess("random", code);
                    }
                }
            });
        }
        randomModel.withdraw();
    }
}
