/*
 * Sets up the withdraw screen: binds the toolbar, the amount input and the account list, sets the
 * title, then fills the list. initLogic calls initBar and setTitle before initData, which attaches
 * an adapter to an empty list and only then appends the entries. getBundleExtras and onEventComing
 * ignore their input, so nothing outside this class changes what is shown.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterWithdrawAccount;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.AccountCardInfo;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("提现");
        initData();
    }

    /**
     * Builds a list of three fixed account entries and shows them in rvAccount.
     */
    private void initData() {
        List<AccountCardInfo> list=new ArrayList<>();
        // The adapter is built around the list while it is still empty, so it must be told about
        // the entries added below.
        AdapterWithdrawAccount adapter=new AdapterWithdrawAccount(list);
        // LinearLayoutManager defaults to vertical orientation, so each account gets its own row.
        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        rvAccount.setAdapter(adapter);
        // Adds three entries that all share the same fixed account number.
        for (int i=0;i<3;i++){
            AccountCardInfo  info=new AccountCardInfo();
            info.setNumber("农业银行(6430****2345)");
            list.add(info);
        }
        // The three entries were added after setAdapter, so this call makes the RecyclerView
        // rebind and show them.
        adapter.notifyDataSetChanged();
    }
}
