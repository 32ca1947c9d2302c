package com.garrilix.common.event;

import com.garrilix.common.model.walk.NewUserModel;

/** The me page asks for the sign-in (show true), with its last sign-in data (may be null). */
public class SignInEvent2 {
    private final boolean show;
    /**
     * May be null, so check it before reading today_finish or qlt_src from it.
     */
    private final NewUserModel.Result.MyList.Data.SignData signData;

    public SignInEvent2(boolean show, NewUserModel.Result.MyList.Data.SignData signData) {
        this.show = show;
        this.signData = signData;
    }
}
