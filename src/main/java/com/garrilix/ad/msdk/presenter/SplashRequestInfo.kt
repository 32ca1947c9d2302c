package com.garrilix.ad.msdk.presenter

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/**
 * 内部开屏请求信息
 */
class SplashRequestInfo(appId: String?, appKey: String?) :
    MediationSplashRequestInfo(
        "pangle", //adn名称
        appId, //应用id
        appKey,
        "" //扩展参数
    )
