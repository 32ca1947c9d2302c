/*
 * Shows the current user's withdrawal records as a paged list. onCreate reads the user id, binds
 * the back button and the load-more listener, then loads the first page. Each load shows a loading
 * dialog and asks WithdrawRecordModel for a page. On success, a head load replaces the list and
 * its adapter, and a later page is appended to it. pageIndex advances, and load-more stays
 * enabled, only when a page comes back holding exactly pageSize records.
 */
package com.garrilix.walk.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.dialog.LoadingDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.WithdrawRecordAdapter;
import com.garrilix.walk.home.model.WithdrawRecordModel;
import com.garrilix.walk.widget.ScollListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataCallback;
import unnamed.UserManager;

/*
 * 提现记录页面
 */
@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
public class NewWithDrawDataActivity extends BaseActivity {
    /**
     * Backing list shared by every load and by the adapter from the first non-empty head load
     * onward.
     */
    private List<WithdrawBeanList.WithdrawInfo> withdrawList = new ArrayList<>();
    private WithdrawRecordAdapter adapter;
    private ScollListView listView;
    private Context context;
    /**
     * Replaced on each load, so the callbacks dismiss whichever dialog was shown most recently.
     */
    private LoadingDialog progressDialog;    // 获取提现记录进度条
    private String userId;

    // 分页：每页大小
    private int pageSize = 20;
    // 分页：页码
    private int pageIndex = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_withdrawjl_layout);
        initStatusBar();
        context = this;
        userId = UserManager.getInstance().getUserId();
        // Must run before the first load, because the success callback uses listView.
        bindListeners();
        // 获取提现记录
        loadWithdrawRecords(userId, true);
    }

    private void bindListeners() {
        // 返回
        ((ImageView) findViewById(R.id.telephone_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ListView
        listView = (ScollListView) findViewById(R.id.tx_result_lv);

        // 下一页
        listView.setOnLoadMoreListener(new ScollListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page loads pass false, so results are appended and the request uses pageIndex
                // instead of page 1.
                loadWithdrawRecords(userId,false);
            }
        });
    }

    // 提现记录
    public void loadWithdrawRecords(String userId, boolean ishead){
        // A head load requests page "1"; any other load requests the current pageIndex as a
        // string.
        progressDialog = new LoadingDialog(context, "正在获取记录...", true, true);
        progressDialog.show();
        new WithdrawRecordModel(new DataCallback<List<WithdrawBeanList.WithdrawInfo>>() {
            @Override
            public void onSuccess(List<WithdrawBeanList.WithdrawInfo> data, int totalPage) {
                // Drops the result once the activity is finishing or destroyed, so no views or
                // dialogs are touched after that.
                if (isFinishing() || isDestroyed() || withdrawList == null) return;
                //这里加载框关闭
                progressDialog.dismiss();
                // When there are no records at all, a toast is shown and an adapter is set with
                // the raw data, which may be null or empty. It returns before the paging state is
                // touched, so load-more stays as it was.
                if (withdrawList.isEmpty() && (data == null || data.isEmpty())) {
                    ToastUtils.showShort("没有提现记录");
                    adapter = new WithdrawRecordAdapter(context, data);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return;
                }

                if (data == null) data = new ArrayList<>();
                // A full page may mean more records exist. For example, 20 records on the first
                // page moves pageIndex from 1 to 2 and enables load-more. A later page of 7
                // disables it and leaves pageIndex unchanged.
                if (data.size() == pageSize) {
                    pageIndex++;
                    listView.setLoadMoreState(true, "");
                } else {
                    listView.setLoadMoreState(false, "");
                }

                Log.d("TAG","---------- responseStr isHead =" + ishead);
                // Head loads build a fresh adapter over withdrawList. Appends rely on the adapter
                // created by an earlier head load and only notify it.
                if (ishead){
                    withdrawList.clear();
                    withdrawList.addAll(data);
                    adapter = new WithdrawRecordAdapter(context, withdrawList);
                    listView.setAdapter(adapter);
                }else {
                    withdrawList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isFinishing() || isDestroyed()) return;
                //这里加载框关闭
                if(progressDialog == null){
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showShort("数据加载失败，请重试...");
            }
        }).load(userId, ishead ? "1" : ("" + pageIndex));
    }

    private void initStatusBar() {
        // White status and navigation bars with dark status-bar icons, and the content fitted
        // below the system bars.
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .fitsSystemWindows(true)
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
