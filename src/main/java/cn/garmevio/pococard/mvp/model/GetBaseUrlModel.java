/*
 * Requests the base URL settings from the API with an empty parameter map and hands back the call
 * as an Observable, passed through the inherited observe helper.
 */
package cn.garmevio.pococard.mvp.model;

import cn.garmevio.pococard.api.net.BaseResponse;
import cn.garmevio.pococard.api.net.ObjectLoader;
import cn.garmevio.pococard.api.net.RequestBodyMaker;
import cn.garmevio.pococard.bean.main.BaseUrlBean;

import java.util.HashMap;

import rx.Observable;

public class GetBaseUrlModel extends ObjectLoader {


    public Observable<BaseResponse<BaseUrlBean>> getBaseUrl(){
      return   observe(mApi.getBaseUrl(RequestBodyMaker.getRequestBody(new HashMap<>(), false)));

    }

}
