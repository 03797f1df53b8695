/*
 * Shows an account history screen: summary and filter text views, plus a RecyclerView of
 * AccountIncomeRecord rows. The BaseActivity hooks inflate activity_account_detail. initLogic sets
 * the bar and title, then calls initData, which fills the list with sample withdrawal records.
 * ButterKnife.bind in onCreate assigns the @BindView fields through the generated
 * AccountDetailActivity_ViewBinding.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterIncomeRecord;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.AccountIncomeRecord;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity {

    /**
     * ButterKnife requires each of these ids in the layout and throws at bind time if one is
     * missing.
     */
    @BindView(R.id.tv_all_in)
    TextView tvAllIn;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;

    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_detail);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("账户明细");

        initData();

    }

    private void initData() {
        // Rows are added after the adapter receives the list, so notifyDataSetChanged is what
        // makes them appear.
        List<AccountIncomeRecord> list = new ArrayList<>();
        AdapterIncomeRecord adp = new AdapterIncomeRecord(list);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adp);

        // Adds four identical sample records. Every field is a preformatted display string with
        // its label included, so the adapter gets text rather than numbers or dates.
        for (int i = 0; i < 4; i++) {
            AccountIncomeRecord record = new AccountIncomeRecord();
            record.setName("提现");
            record.setStatus("提现成功");

            record.setMoney("-8.88");
            record.setAccount("提现账号：支付宝 user@mail.example");
            record.setTimeStart("提现时间：2019-09-02 05:30");
            record.setTimeFinish("完成时间：2019-09-03 05:30");

            list.add(record);
        }
        adp.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches under the window's decor view, so it works only once the layout has
        // been set.
        ButterKnife.bind(this);
    }

}
