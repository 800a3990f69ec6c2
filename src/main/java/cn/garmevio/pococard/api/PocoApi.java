/*
 * Declares the Retrofit HTTP calls the app makes. Each method sends its map as form-encoded fields
 * in a POST to a relative path from ApiConfig. That path is resolved against the client's base
 * URL, and the call returns an RxJava Observable of the shared BaseResponse wrapper. getBaseUrl
 * fetches the API address settings. The other two calls fetch the recommended works list and one
 * work's details.
 */
package cn.garmevio.pococard.api;

import cn.garmevio.pococard.api.common.ApiConfig;
import cn.garmevio.pococard.api.net.BaseDataListData;
import cn.garmevio.pococard.api.net.BaseResponse;
import cn.garmevio.pococard.bean.main.BaseUrlBean;
import cn.garmevio.pococard.bean.main.BlogDetailData;
import cn.garmevio.pococard.bean.main.FirstRecommendList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PocoApi {

    /**
     * 获取接口地址配置
     */
    @FormUrlEncoded
    @POST(ApiConfig.BASIC_GET_API_CONFIG)
    Observable<BaseResponse<BaseUrlBean>> getBaseUrl(
            @FieldMap Map<String, String> params);


    /**
     * 获取推荐作品列表
     */
    @FormUrlEncoded
    @POST(ApiConfig.RANK_GET_HOMEPAGE_RECOMMEND_LIST)
    Observable<BaseResponse<BaseDataListData<FirstRecommendList>>> getRecommentWorksList(
            @FieldMap Map<String, String> params);

    /**
     * 获取作品详情页信息
     */
    @FormUrlEncoded
    @POST(ApiConfig.WORKS_GET_WORKS_INFO)
    Observable<BaseResponse<BlogDetailData>> getWorksDetail(
            @FieldMap Map<String, String> params);

}
