package unnamed;

import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.common.network.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/** The idiom answer page's requests (its presenters'), in NetCallbacks' callback style. */
class AnswerRequests extends NetCallbacks {

    /** chuangguan/question (type): the player's current puzzle. */
    void question(ResultCallback<QuestionIdiomBean> callback) {
        // type is always 1 here.
        post("chuangguan/question", f("type", "1"), QuestionIdiomBean.class, callback);
    }

    /** chuangguan/submitAnswer: the puzzle solved (its number), with the reward type and money flag. */
    void submitAnswer(String uid, String questionNum, String type, String money, ResultCallback<AnswerResultBean> callback) {
        // questionNum is sent twice, as questions_id and as questions_num.
        post("chuangguan/submitAnswer", f("uid", uid, "questions_id", questionNum,
                "questions_num", questionNum, "type", type, "money", money), AnswerResultBean.class, callback);
    }

    /** chuangguan/passRed (uid, passLevel): the lucky packet of a level; uid null sends none. */
    void passRed(String uid, String passLevel, ResultCallback<RedPackageBean> callback) {
        post("chuangguan/passRed", uid == null ? f("passLevel", passLevel)
                : f("uid", uid, "passLevel", passLevel), RedPackageBean.class, callback);
    }

    /** getuserlive: energy for a video. */
    void addLife(ResultCallback<LiveBean> callback) {
        post("getuserlive", RequestParams.emptyParams(), LiveBean.class, callback);
    }

    /** chuangguan/answerPage: the page's counters. */
    void answerPage(String uid, ResultCallback<AnswerPageBean> callback) {
        post("chuangguan/answerPage", f("uid", uid), AnswerPageBean.class, callback);
    }

    /** chuangguan/redList: the open-red grid. */
    void redList(String uid, ResultCallback<RedListBean> callback) {
        post("chuangguan/redList", f("uid", uid), RedListBean.class, callback);
    }

    /** chuangguan/openRed (index): opens a packet of the grid. */
    void openRed(String uid, String index, ResultCallback<RedPackageBean> callback) {
        post("chuangguan/openRed", f("uid", uid, "index", index), RedPackageBean.class, callback);
    }

    /** chuangguan/guide (action get|update, type): whether the guide was seen. */
    void guide(String uid, String action, String type, ResultCallback<GuideBean> callback) {
        post("chuangguan/guide", f("uid", uid, "action", action, "type", type), GuideBean.class, callback);
    }

    /** chuangguan/userInfo: the player's energy. */
    void userInfo(ResultCallback<Object> callback) {
        // The body is not parsed into a bean; the callback gets an Object.
        post("chuangguan/userInfo", RequestParams.emptyParams(), Object.class, callback);
    }

    /** The form fields: names and values in turn; a null value is left out. */
    private static Map<String, String> f(String... namesAndValues) {
        // LinkedHashMap keeps the fields in the order given.
        Map<String, String> map = new LinkedHashMap<>();
        // Walks the arguments in pairs. A trailing name without a value is dropped, so (a, 1, b)
        // gives {a=1}.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            // A null value drops its name too, so (uid, null, index, 2) gives {index=2}.
            if (namesAndValues[i + 1] != null) map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /** Hands a request's outcome to a DataCallback: the data with its status, or the message with its code. */
    static <T> ResultCallback<T> to(DataCallback<T> callback) {
        // status reaches the DataCallback but msg does not. On error, serverError is dropped and
        // the message comes before the code.
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                // A null callback swallows the outcome.
                if (callback != null) callback.onSuccess(data, status);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                if (callback != null) callback.onFailure(errMsg, errCode);
            }
        };
    }
}
