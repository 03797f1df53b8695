package com.garderio.beijingaxj.receiver;

import cn.jpush.android.service.JCommonService;

//极光推送Service添加
public class XService extends JCommonService {
}
