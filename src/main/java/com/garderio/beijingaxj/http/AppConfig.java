/*
 * Holds the app's shared server settings: servlet URLs on port 5500, dotted service names, H5 page
 * URLs (some of which end in a parameter for callers to append a value to) and one external API
 * URL. checkVersion uses the auto-update helper when asked to update, and otherwise builds a
 * version parameter map.
 */
package com.garderio.beijingaxj.http;

import android.app.Activity;
import android.content.Context;

import com.garderio.beijingaxj.updata.CretinAutoUpdateUtils;
import com.zds.base.upDated.interfaces.ForceExitCallBack;
import com.zds.base.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
	/**
	 * Bare host with no port; the servlet and H5 URLs below repeat this host with port 5500.
	 */
	public static final String baseService = "http://203.0.113.10";
	public static final String mainUrl = "http://203.0.113.10";
	/**
	 * The three servlet URLs share the prefix :5500/bjld/servlet/ and differ only in the last path
	 * segment.
	 */
	public static final String fileUploadServlet = "http://203.0.113.10:5500/bjld/servlet/fileUploadServlet";
	public static final String mobileServlet = "http://203.0.113.10:5500/bjld/servlet/mobileServlet";
	public static final String zymobileServlet = "http://203.0.113.10:5500/bjld/servlet/kstk";
	/**
	 * Callers append the equipment number directly, since the string ends in "equipment_number=".
	 */
	public final static String QR = "http://203.0.113.10"+"release_side_wx/?equipment_number=";

	/**
	 * This is a mutable static, unlike the final constants, and has the same value as CheckUpdata.
	 * A field and a method may share the name checkVersion in Java because they live in separate
	 * namespaces.
	 */
	public static String checkVersion="app.service.mobile.VersionService";

	/**
	 * It is not final, so any code can reassign it at runtime.
	 */
	public static String CCUSERID="YOUR_CC_USER_ID";

	/**
	 * The service constants are dotted identifiers, not URLs; nothing in this class joins them to
	 * a host.
	 */
	public static final String orderInforService = "order.service.orderinfor.orderInforService";//订单信息跟进服务
	public static final String payLogService = "pay.service.paylog.payLogService";//支付日志服务
	public static final String userInfoService="wx.service.user.userInfoService";//微信服务
	public static final String loginService="portal.login.loginService";//登录服务
	public static final String wxPayService = "pay.service.wxpay.wxPayService";//微信支付服务
	public static final String yzmService = "wx.yzm.yzmService";//验证码
	public static final String txService = "wx.service.txService";//微信图像服务（上传图像）
	/**
	 * H5地址
	 */
	public static final String mainUrlH5 = "http://203.0.113.10:5500/";
	/**
	 * 新闻动态
	 */
	public static final String NewsService = "mgr.service.management.NewsService";//新闻动态详情服务
	public static final String IntegralService = "mgr.service.integral.IntegralService";//积分服务
	/**
	 * 现场确认服务
	 */
	public static final String SubscribeInfoService = "mgr.service.activity.SubscribeInfoService";  //预约活动详情
	public static final String HdxxService = "mgr.service.activity.HdxxService";  //活动详情服务
	/**
	 * 课程信息服务
	 */
	
	public static final String CourseMaintenanceService = "mgr.service.management.CourseMaintenanceService";//课程信息详情
	
	public static final String ChapterInfoService = "mgr.service.management.ChapterInfoService";//课程目录详情
	
	public static final String PersonalCenterService = "mgr.service.management.PersonalCenterService";  //个人中心详情
	
	/**
	 * 首页轮播图服务
	 */
	public static final String SlideShowService = "mgr.service.management.SlideShowService";
	/**
	 * 机构相关
	 */
	public static final String JgbmService = "mgr.service.organization.JgbmService";//参训机构服务
	/**
	 * 选课相关
	 */
	public static final String SingleCerti = "mgr.service.jxjy.SingleCerti";//生成单位证书信息接口
	public static final String JxjyXxjd = "mgr.service.jxjy.JxjyXxjd";//生成个人学习进度
	/**
	 * 题库相关
	 */
	public static final String QuickExerciseService = "mgr.service.quesbank.QuickExerciseService";//获取试题
	public static final String CourseAndCateManageService = "mgr.service.quesbank.CourseAndCateManageService";//获取课程
	/**
	 * 交流论坛
	 */
	public static final String HtService = "mgr.service.forum.HtService";//获取话题库
	public static final String TzxxService = "mgr.service.forum.TzxxService";//获取帖子服务
	public static final String XxtsService = "mgr.service.forum.XxtsService";//交流论坛点赞，踩服务
	/**
	 * 系统升级
	 */
	
	public static final String CheckUpdata = "app.service.mobile.VersionService";//检测升级接口
	/**
	 * This differs from CheckUpdata; CheckUpdata and the checkVersion field hold the same value.
	 */
	public static final String XtsjService = "mgr.service.system.XtsjService"; //系统升级服务
	/**
	 * 学习任务
	 */
	
	public static final String TaskService = "mgr.service.rw.TaskService";//学习任务服务	
	public static final String BjLiveService = "mgr.service.live.BjLiveService";//直播服务	
	/**
	 * h5
	 */
	//我的课程
	public static final String My_curriculum="http://203.0.113.10:5500/H5/#/My_curriculum";
	//更多文章
	public static final String news ="http://203.0.113.10:5500/H5/#/news";
	//问题反馈
	public static final String feedback ="http://203.0.113.10:5500/H5/#/feedback";
	//活动详情
	public static final String activity_detail ="http://203.0.113.10:5500/H5/#/activity_detail?id=";
	//新闻详情
	public static final String information ="http://203.0.113.10:5500/H5/#/information?id=";
	//直播详情
	public static final String live_detail ="http://203.0.113.10:5500/H5/#/live_detail?id=";
	//消息详情
	public static final String post_detail ="http://203.0.113.10:5500/H5/#/post_detail?id=";
	//交流群组
	public static final String circle ="http://203.0.113.10:5500/H5/#/circle?id=";
	//订单列表
	public static final String orderList ="http://203.0.113.10:5500/H5/#/orderList";
	//模拟考试
	public static final String simulation_test ="http://203.0.113.10:5500/H5/#/simulation_test?";
	//真题训练
	public static final String special_test ="http://203.0.113.10:5500/H5/#/special_test?";
	//历年真题
	public static final String real_test ="http://203.0.113.10:5500/H5/#/real_test?";
	//题库专项
	public static final String library_test ="http://203.0.113.10:5500/H5/#/library_test?";
	//答题记录
	public static final String record_number ="http://203.0.113.10:5500/H5/#/record_number?type=";
	//个人信息
	public static final String user_info ="http://203.0.113.10:5500/H5/#/user_info";
	//账户详情
	public static final String account_details ="http://203.0.113.10:5500/H5/#/account_details";
	//常见问题
	public static final String problem ="http://203.0.113.10:5500/H5/#/problem";
	//关于我们
	public static final String about_us ="http://203.0.113.10:5500/H5/#/about_us";
	//个人中心-设置
	public static final String management ="http://203.0.113.10:5500/H5/#/management";
	//修改密码
	public static final String edit_password ="http://203.0.113.10:5500/H5/#/edit_password";
	//搜索列表
	public static final String search ="http://203.0.113.10:5500/H5/#/search";
	//隐私政策
	public static final String Privacy="http://203.0.113.10:5500/H5/#/Privacy?type=1";
	//服务协议
	public static final String SLA="http://203.0.113.10:5500/H5/#/SLA?type=1";
	/**
	 * app-h5
	 */
	//常见问题
	public static final String meiqia ="http://203.0.113.10app/resource/css/meiqia/meiqia.html";
	/**
	 * A shop page URL whose r parameter is member; the shop URLs below differ only in r and any
	 * trailing parameters such as cate= or status=.
	 */
	public static final String yue ="http://203.0.113.10app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member";
	//专享商品
	public static final String zhuanxiang ="http://203.0.113.10app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.lists";
	//隐私政策
	public static final String yszc ="http://203.0.113.10yinsi.html";
	//注册协议
	public static final String zcxy ="http://203.0.113.10app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=qa.detail&id=13";
	//发票
	public static final String fpgl ="http://203.0.113.10app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.invoice";
	//订单
	public static final String ordersUrl ="http://203.0.113.10app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=groups.orders&status=";
	//订单详情
	public static final String order_details ="http://203.0.113.10:5500/H5/#/orderDetails?id=";
	//搜索结果
	public static final String searchTypeId ="http://203.0.113.10app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods&cate=";
	//云逻辑 live.csslcloud.net/api/v2
	public static final String record_info ="http://api.csslcloud.net/api/v2/record/info?";//历史回放

	/**
	 * With autoUpdate true the whole check goes to the CretinAutoUpdateUtils instance for this
	 * context, and only its outcome comes back through the callback. With autoUpdate false the
	 * method only builds a local parameter map and makes no network call here.
	 */
	public static void checkVersion(final Context context, boolean autoUpdate) {
		if (autoUpdate) {
			CretinAutoUpdateUtils.getInstance(context).check(new ForceExitCallBack() {
				// Casts context to Activity, so a non-Activity context such as the application
				// context throws ClassCastException when a forced exit occurs.
				@Override
				public void exit() {
					((Activity) context).finish();
				}

				// Cancelling is ignored, so the current screen stays open.
				@Override
				public void cancel() {
				}

				// The haveVersion result is not used.
				@Override
				public void isHaveVersion(boolean haveVersion) {
				}
			});
		} else {
			//版本检测参数
			Map<String, Object> map = new HashMap<>();
			// Takes the installed app's version number from SystemUtil.getAppVersionNumber.
			map.put("versions", SystemUtil.getAppVersionNumber());
			// platform is always 1 for this client.
			map.put("platform", 1);
		}
	}
	
}
