/*
 * Gson model whose only field, worksInfo, is read from and written to the JSON key works_info.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

public class BlogDetailData {
    @SerializedName("works_info")
    private WorksInfo worksInfo;

    public void setWorksInfo(WorksInfo worksInfo) {
        this.worksInfo = worksInfo;
    }

    public WorksInfo getWorksInfo() {
        return worksInfo;
    }

}
