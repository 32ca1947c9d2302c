package com.garrilix.common.model.callshow

/** A list of sound types; MusicController keeps its entries (Result.Data.Data_2), which nothing fills yet. */
class SoundTypeListBean {
    class Result {
        class Data {
            /**
             * Has no fields, so any parsed JSON entry yields an empty object.
             */
            class Data_2
        }
    }
}
