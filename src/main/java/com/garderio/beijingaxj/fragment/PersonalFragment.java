/*
 * Renders the profile header from values held by MyApplication and routes taps on the menu rows.
 * initData fills the name, role label, avatar and level badge, and onEventComing refreshes them on
 * code 3 or resets the text on code 7. onViewClicked sends each row to an activity, to a web page
 * through startWebView, or to the dialer. For several rows it first sends users with an empty
 * getUserBm value to LoginActivity.
 */
package com.garderio.beijingaxj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.activity.JifenActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MyYyzCardActivity;
import com.garderio.beijingaxj.activity.PersonalInfoActivity;
import com.garderio.beijingaxj.activity.SettingsActivity;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.util.RegularCheckUtil;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;

public class PersonalFragment extends BaseFragment {

    /**
     * Held so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_lv)
    ImageView ivLv;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.rl_zhmx)
    RelativeLayout rlZhmx;
    @BindView(R.id.rl_cjwt)
    RelativeLayout rlCjwt;
    @BindView(R.id.rl_gywm)
    RelativeLayout rlGywm;
    @BindView(R.id.rl_sz)
    RelativeLayout rlSz;
    @BindView(R.id.rl_gkkcls)
    RelativeLayout rlGkkcls;
    @BindView(R.id.rl_yhfwxy)
    RelativeLayout rlYhfwxy;
    @BindView(R.id.rl_yjfk)
    RelativeLayout rlYjfk;
    @BindView(R.id.Privacy)
    RelativeLayout Privacy;
    @BindView(R.id.iv_fh)
    ImageView ivFh;
    @BindView(R.id.click)
    View click;
    @BindView(R.id.rl_wddd)
    RelativeLayout rl_wddd;

    @BindView(R.id.lxkf)
    RelativeLayout lxkf;

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initLogic only calls initData, and onResume does not refresh anything, so later changes
     * reach the header only through event codes 3 and 7.
     */
    @Override
    protected void initLogic() {
        initData();
    }

    private void initData() {

        // An empty stored name shows the not-logged-in label.
        if (!MyApplication.getInstance().getUserName().equals("")) {

            tvName.setText(MyApplication.getInstance().getUserName());

        } else {

            tvName.setText("未登录");
        }


        // An empty user code gives the visitor label and loads an empty url with the default
        // circle avatar as placeholder.
        if (MyApplication.getInstance().getUserDM().equals("")) {

            tvIdentity.setText("游客");

            GlideUtils.loadImageViewLodingCi("", ivHead, R.mipmap.img_default_avatar_circle);

        } else {

            // Only "30" gets the ordinary user label; any other non-empty code gets the teacher
            // label and the stored avatar.
            if (MyApplication.getInstance().getUserDM().equals("30")) {

                tvIdentity.setText("普通用户");

            } else {//40教师
                tvIdentity.setText("教师");
            }
            GlideUtils.loadImageViewLodingCi(MyApplication.getInstance().getAvater(), ivHead, R.mipmap.img_default_avatar_circle);

        }
        // Level strings "1" to "6" each pick their own badge (for example, "3" shows lv33); any
        // other value, including empty, hides the badge.
        if (MyApplication.getInstance().getJiFenDengJi().equals("1")) {
            ivLv.setVisibility(View.VISIBLE);
            ivLv.setImageResource(R.mipmap.lv11);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("2")) {
            ivLv.setVisibility(View.VISIBLE);
            ivLv.setImageResource(R.mipmap.lv22);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("3")) {
            ivLv.setVisibility(View.VISIBLE);
            ivLv.setImageResource(R.mipmap.lv33);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("4")) {
            ivLv.setVisibility(View.VISIBLE);
            ivLv.setImageResource(R.mipmap.lv44);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("5")) {
            ivLv.setVisibility(View.VISIBLE);
            ivLv.setImageResource(R.mipmap.lv55);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("6")) {
            ivLv.setVisibility(View.VISIBLE);
            ivLv.setImageResource(R.mipmap.lv66);
        } else {
            ivLv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

        // Code 3 re-reads all header values, while code 7 only resets the text and the badge.
        if (eventCenter.getEventCode() == 3) {
            initData();
        } else if (eventCenter.getEventCode() == 7) {

            outLogin();

        }
    }

    /**
     * Changes only the badge, name and identity text; the avatar keeps whatever image it had, and
     * the identity text differs from initData's visitor label.
     */
    private void outLogin() {

        ivLv.setVisibility(View.GONE);

        tvName.setText("未登录");

        tvIdentity.setText("请先登录");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every listed id is bound when the view is bound, including rows that have no field here.
     * tv_identity and iv_fh have no case below, so tapping them does nothing.
     */
    @OnClick({R.id.rl_xxkj, R.id.rl_zhmx, R.id.rl_wddd, R.id.rl_cjwt, R.id.rl_gywm, R.id.rl_sz, R.id.rl_gkkcls, R.id.rl_yhfwxy, R.id.tv_name, R.id.rl_yjfk, R.id.Privacy, R.id.iv_head, R.id.iv_lv, R.id.rl_jixujiaoyu, R.id.click, R.id.lxkf, R.id.iv_fh, R.id.tv_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Privacy:
                startWebView("http://203.0.113.10:5500/H5/#/Privacy?type=1");
                break;
            case R.id.rl_sz:
                startMActivity(SettingsActivity.class);
                break;
            case R.id.iv_lv:
                // Login guard: an empty user code from getUserBm opens LoginActivity and returns
                // before the target opens. The same check repeats for the header views,
                // rl_jixujiaoyu, rl_zhmx, rl_wddd and rl_yjfk.
                if (MyApplication.getInstance().getUserBm().equals("")) {

                    go(LoginActivity.class);

                    return;

                }
                go(JifenActivity.class);
                break;
            // Three ids share one branch, so tapping any of these views opens personal info, or
            // login when no user code is stored.
            case R.id.click:
            case R.id.tv_name:
            case R.id.iv_head:
                if (MyApplication.getInstance().getUserBm().equals("")) {

                    go(LoginActivity.class);

                    return;

                }
                go(PersonalInfoActivity.class);
                break;

            // Opens CardActivity without the login check that the neighbouring rows use.
            case R.id.rl_xxkj:

                go(CardActivity.class);
                break;
            case R.id.rl_jixujiaoyu:

                if (MyApplication.getInstance().getUserBm().equals("")) {

                    go(LoginActivity.class);

                    return;

                }
                go(MyYyzCardActivity.class);
                break;
            case R.id.rl_zhmx:

                if (MyApplication.getInstance().getUserBm().equals("")) {

                    go(LoginActivity.class);

                    return;

                }

                startWebView("http://203.0.113.10:5500/H5/#/account_details");

                break;
            case R.id.rl_wddd:
                if (MyApplication.getInstance().getUserBm().equals("")) {

                    go(LoginActivity.class);

                    return;

                }
                startWebView("http://203.0.113.10:5500/H5/#/orderList");


                break;
            // The question, about, course and agreement pages open without any login check.
            case R.id.rl_cjwt:

                startWebView("http://203.0.113.10:5500/H5/#/problem");

                break;
            case R.id.rl_gywm:
                startWebView("http://203.0.113.10:5500/H5/#/about_us");
                break;
            case R.id.rl_gkkcls:
                startWebView("http://203.0.113.10:5500/H5/#/My_curriculum");
                break;
            case R.id.rl_yhfwxy:

                startWebView("http://203.0.113.10:5500/H5/#/SLA?type=1");

                break;
            case R.id.rl_yjfk:
                if (MyApplication.getInstance().getUserBm().equals("")) {

                    go(LoginActivity.class);

                    return;

                }

                startWebView("http://203.0.113.10:5500/H5/#/feedback");

                break;

            case R.id.lxkf:

                // Opens the dialer through RegularCheckUtil with a fixed number; no login is
                // needed.
                RegularCheckUtil.diallPhone(getActivity(), "0000-00000000");


                break;
        }
    }
}
