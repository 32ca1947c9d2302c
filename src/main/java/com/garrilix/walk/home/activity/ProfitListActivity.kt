package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.CountInfoBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.home.model.ShouYiRecordModel
import unnamed.DataCallback

/** 收益明细: the user's income records (Gold/records of type 1 through ShouYiRecordModel), one line each. */
class ProfitListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        ShouYiRecordModel(object : DataCallback<Any?> {
            override fun onSuccess(data: Any?, code: Int) {
                // Anything that is not a list, and any element that is not a CountInfoBean, is
                // dropped, so a malformed answer shows an empty list instead of failing.
                val records = (data as? List<*>)?.filterIsInstance<CountInfoBean>().orEmpty()
                list.adapter = ArrayAdapter(this@ProfitListActivity, android.R.layout.simple_list_item_1,
                    records.map { "${it.title}  ${it.time}  +${it.gold}" })
            }

            // On failure the list gets no adapter and stays empty; only the message is shown.
            override fun onFailure(message: String?, code: Int) {
                ToastUtils.showShort(message)
            }
        }).loadRecords("1", "0")
    }
}
