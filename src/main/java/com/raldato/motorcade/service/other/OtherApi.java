package com.raldato.motorcade.service.other;

import com.raldato.motorcade.net.StatisticalReport;
import com.raldato.motorcade.net.VersionInfoList;
import com.raldato.motorcade.config.MyURL;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Server endpoints. Every call takes one parameter map, and its keys must match the names listed
 * in each method's comment.
 */
public interface OtherApi {
    /**
     * app!upgrade.do : 版本更新
     *
     * @param map platform：android--平台类型（必填）
     *            versionCode：1000--当前版本号（必填）
     */
    @POST(MyURL.upgrade)
    Observable<VersionInfoList> upgrade(@Body Map map);

    /**
     * vehicle!getStatisticalReport.do : 获取统计报告
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token ---token（必填）
     *            startTime：2017-04-14  ----查询起始时间（必填，格式：yyyy-MM-dd）
     *            endTime：2017-05-14  ----查询结束时间（必填，格式：yyyy-MM-dd）
     */
    @POST(MyURL.getStatisticalReport)
    Observable<StatisticalReport> getStatisticalReport(@Body Map map);
}
