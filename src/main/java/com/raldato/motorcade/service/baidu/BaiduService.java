package com.raldato.motorcade.service.baidu;

import com.baidu.mapapi.model.LatLng;
import com.raldato.motorcade.baidu.TrackModel;
import com.raldato.motorcade.service.http.HttpCallBack;

public interface BaiduService {
    /**
     * Dates are "yyyy-MM-dd HH:mm:ss" strings (TimeUtils.DEFAULT_DATE_FORMAT); points arrive
     * through the callback.
     */
    public void getTripPoints(String entityName, String startDate, String endDate
            , HttpCallBack<TrackModel<LatLng>> httpCallBack);
}
