/*
 * Empty subclass of JPush's JCommonService that adds nothing to the inherited service.
 */
package com.chat.dukou.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
