package com.raldato.motorcade.service.warning;

import com.raldato.motorcade.net.HomeData;
import com.raldato.motorcade.net.VehicleReminderCountList;
import com.raldato.motorcade.net.VehicleReminderInfo;
import com.raldato.motorcade.net.VehicleReminderList;
import com.raldato.motorcade.net.Warning;
import com.raldato.motorcade.net.WarningList;
import com.raldato.motorcade.net.WarningMonitoringList;
import com.raldato.motorcade.net.WarningSettingList;
import com.raldato.motorcade.config.MyURL;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Warning and reminder endpoints. Every map needs accountId and token.
 */
public interface WarningApi {
    /**
     * 获取报警列表
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token	---token（必填）
     *            warningType	:	1--默认为1（选填，可传参数为 1：未读；2：已读）
     */
    @POST(MyURL.getWarningList)
    Observable<WarningList> getWarningList(@Body Map map);

    /**
     * 获取未读报警告信息
     *
     * @param map accountId	:	1239--用户账户（必填）
     *            warningId	:	30--报警ID（必填）
     *            token	---token（必填）
     */
    @POST(MyURL.getWarningInfo)
    Observable<Warning> getWarningInfo(@Body Map map);

    /**
     * 获取报警检测列表
     *
     * @param map accountId	:	1239--用户账户（必填）
     *            token	---token（必填）
     */
    @POST(MyURL.getWarningMonitoring)
    Observable<WarningMonitoringList> getWarningMonitoring(@Body Map map);


    /**
     * 获取报警设置信息
     *
     * @param map accountId	:	1239--用户账户（必填）
     *            token	---token（必填）
     */
    @POST(MyURL.getWarningSettingList)
    Observable<WarningSettingList> getWarningSettingList(@Body Map map);


    /**
     * 设置后台是否检测
     *
     * @param map accountId	:	1239--用户账户（必填）
     *            token	---token（必填）
     *            settingId	:	30--设置ID（必填）
     *            status	:	1--状态（必填， 状态 ：1开启，0：关闭）
     */
    @POST(MyURL.updateWarningSettings)
    Observable<Object> updateWarningSettings(@Body Map map);

    /**
     * 更新报警状态
     *
     * @param map accountId	:	1239--用户账户（必填）
     *            token	---token（必填）
     *            warningId 或 warningType
     *            status	:	状态
     */
    @POST(MyURL.updateWarningStatus)
    Observable<Object> updateWarningStatus(@Body Map map);


    /**
     * 更新提醒状态
     *
     * @param map accountId	:	1239--用户账户（必填）
     *            token	---token（必填）
     *            reminderId 或 reminderType	:	提醒ID或提醒类型（提醒类型：1.保养提醒、2.产检提醒、3.保险提醒、4.规费提醒）
     *            status	:	状态
     */
    @POST(MyURL.updateCarReminder)
    Observable<Object> updateCarReminder(@Body Map map);

    /**
     * 获取提醒信息
     *
     * @param map accountId	:	30--用户账户（必填）
     *            reminderId	:	1--提醒ID（必填）
     *            reminderType	:	1--提醒类型
     *            token	---token（必填）
     */
    @POST(MyURL.getReminderInfo)
    Observable<VehicleReminderInfo> getReminderInfo(@Body Map map);

    /**
     * 获取提醒所有的未读信息
     *
     * @param map accountId	:	30--用户账户（必填）
     *            reminderType	:    提醒类型
     *            token	---token（必填）
     */
    @POST(MyURL.getReminderListByType)
    Observable<VehicleReminderList> getReminderListByType(@Body Map map);

    /**
     * 获取首页信息
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token	---token（必填）
     */
    @POST(MyURL.getHomeData)
    Observable<HomeData> getHomeData(@Body Map map);

    /**
     * 询问各类提醒的数量
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token	---token（必填）
     */
    @POST(MyURL.getCarReminder)
    Observable<VehicleReminderCountList> getCarReminder(@Body Map map);

}
