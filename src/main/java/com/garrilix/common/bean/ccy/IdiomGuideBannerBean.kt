package com.garrilix.common.bean.ccy

/** One page of the idiom how-to-play pages: its text and its Lottie animation (an asset file). */
class IdiomGuideBannerBean(
    var title: String? = null,
    var jsonSrcFile: String? = null
)
