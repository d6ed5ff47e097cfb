package com.raldeno.appwaiter.base.stateenum;

/** 消息界面: 系统通知, 私聊 */
public enum MessageChoiceEnum {
	MSG_SYS, MSG_CHAT
}
