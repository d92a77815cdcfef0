package com.raldato.motorcade.service.vehicle;

import com.raldato.motorcade.net.HistoricalTrackList;
import com.raldato.motorcade.net.VehicleGpsList;
import com.raldato.motorcade.net.VehicleInfo;
import com.raldato.motorcade.net.VehicleTrace;
import com.raldato.motorcade.config.MyURL;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Vehicle endpoints. Every map needs accountId and token. The id fields listed per method are
 * required unless a method's comment marks them optional, as with dateTime.
 */
public interface VehicleApi {

    /**
     * 获取车辆当前GPS位置列表
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token   ---token（必填）
     */
    @POST(MyURL.getCurrentGpsList)
    Observable<VehicleGpsList> getCurrentGpsList(@Body Map map);

    /**
     * 查询用户历史足迹列表
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token   ---token（必填）
     *            vehicleId	:	1238----车辆id（必填）
     *            dateTime         :	2017-04-13----查询日期（格式：yyyy-MM-dd）（选填，默认查询当前月）
     */
    @POST(MyURL.getHistoricalTrackList)
    Observable<HistoricalTrackList> getHistoricalTrackList(@Body Map map);

    /**
     * 查询车辆最近一次运行行程（当车辆在行驶过程或没有行驶过程时返回null ）
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token   ---token（必填）
     *            vehicleId	:	1456442722365951-车辆ID（必填）
     */
    @POST(MyURL.getLastTrip)
    Observable<VehicleTrace> getLastTrip(@Body Map map);

    /**
     * 通过行程ID查询车辆行程信息
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token    ---token（必填）
     *            tripId	:	50947--行程ID（必填）
     */
    @POST(MyURL.getTripInfoById)
    Observable<VehicleTrace> getTripInfoById(@Body Map map);

    /**
     * 车辆详细信息
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token   ---token（必填）
     *            vehicleId: 1032--当前车辆id（必填）
     */
    @POST(MyURL.getVehicleInfo)
    Observable<VehicleInfo> getVehicleInfo(@Body Map map);


    /**
     * 上传行程轨迹到地图
     *
     * @param map accountId	:	30--用户账户（必填）
     *            token    ---token（必填）
     *            tripId	:	随意--行程ID（必填）
     */
    @POST(MyURL.uploadTripTrackToMap)
    Observable<Object> uploadTripTrackToMap(@Body Map map);

}
