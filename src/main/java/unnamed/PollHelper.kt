package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetCallbacks
import com.garrilix.walk.home.presenter.NewHomeStepPresenter

/**
 * Asks the server whether the user is an RTA target and hands the answer (null on an error) to
 * the presenter, which lets the next start() ask again.
 */
class PollHelper(private val presenter: NewHomeStepPresenter) : NetCallbacks.ResultCallback<RtaIsTargetBean> {
    /**
     * One network object serves every start() of this helper.
     */
    private val network = NetCallbacks()

    fun start() {
        network.fetchRtaTarget(this)
    }

    override fun onSuccess(data: RtaIsTargetBean?, status: Int, msg: String?) {
        presenter.onRtaTarget(data)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // An error also hands on null, so the presenter must treat null as no answer.
        presenter.onRtaTarget(null)
    }
}
