package com.walk.home.health.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.App
import com.walk.home.R
import unnamed.AppConfigRequest

/**
 * The first start's consent to the user protocol and the privacy policy (links from the app
 * config). Agreeing starts the SDKs (App.initSdk) and goes on as the splash would; declining
 * closes the app.
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        val config = AppConfigRequest.appConfig
        findViewById<TextView>(R.id.tv_agreement_links).text =
            getString(R.string.agreement_links, config?.protocol_url ?: "", config?.conceal_url ?: "")
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // The SDKs start here, after agreement, before the next page opens.
            App.instance.initSdk()
            HomeSplashActivity.openNextPage(this)
            // Finished so that back from the next page does not return here.
            finish()
        }
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener { finish() }
    }
}
