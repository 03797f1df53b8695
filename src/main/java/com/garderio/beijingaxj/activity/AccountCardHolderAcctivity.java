/*
 * Shows payment accounts in a RecyclerView, with an add button that opens AddAccountActivity. The
 * BaseActivity hooks inflate activity_account_card_holder, and initLogic sets up the bar and title
 * before initData fills the list. Views come from @BindView fields that ButterKnife.bind assigns
 * in onCreate through the generated AccountCardHolderAcctivity_ViewBinding.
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
import com.garderio.beijingaxj.adapter.AdapterAccountCard;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.AccountCardInfo;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class AccountCardHolderAcctivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind. Each id must exist in the layout, or binding throws.
     */
    @BindView(R.id.add_account)
    TextView addAccount;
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

    @BindView(R.id.rv_account)
    RecyclerView rvAccount;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_card_holder);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("添加账户");

        initData();
    }

    private void initData() {
        // The list reaches the adapter while still empty. The loop fills it afterwards, so
        // notifyDataSetChanged must follow to make the RecyclerView rebind its rows.
        List<AccountCardInfo> list = new ArrayList<>();
        AdapterAccountCard adapterAccountCard = new AdapterAccountCard(list);

        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        rvAccount.setAdapter(adapterAccountCard);

        // Adds four identical sample cards, each with the same name and masked number.
        for (int i = 0; i < 4; i++) {
            AccountCardInfo info = new AccountCardInfo();
            info.setName("支付宝");
            info.setNumber("王小明 130****0000");
            list.add(info);
        }
        adapterAccountCard.notifyDataSetChanged();

        // Uses BaseActivity's startActivity(Class) helper and passes no extras.
        addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddAccountActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches under the window's decor view, so it finds views only after the
        // layout has been set.
        ButterKnife.bind(this);
    }

}
