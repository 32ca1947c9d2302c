package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The idiom challenge's question screen: it hosts AnswerQYFragment, which comes into the app with
 * the quiz; App shows no interstitial over it.
 */
class AnswerQYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
