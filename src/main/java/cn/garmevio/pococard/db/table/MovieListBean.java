package cn.garmevio.pococard.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class MovieListBean implements Serializable {
    private static final long serialVersionUID = 6750764089442242634L;

    public static final int LASTYEARDAY = 1;    //那年今日
    public static final int FESTIVALS = 2;      //节日
    public static final int NEWYEARSDAY = 3;    //新年
    public static final int NEWYEARSEVE = 4;    //除夕
    public static final int WEEKEND = 5;        //周末
    public static final int SHORTIME = 6;       //零星

    public MovieListBean(Long id, String groupTilte, boolean isNewGroup, boolean isDelete, String photoList, String hasPickPhotoList, String cover, String location, int year, int photoCount, int type, String festival, long albumTime, long clickedDate, long orderTime, long dbNewestUpdateTime) {
        this.id = id;
        this.groupTilte = groupTilte;
        this.isNewGroup = isNewGroup;
        this.isDelete = isDelete;
        this.photoList = photoList;
        this.hasPickPhotoList = hasPickPhotoList;
        this.cover = cover;
        this.location = location;
        this.year = year;
        this.photoCount = photoCount;
        this.type = type;
        this.festival = festival;
        this.albumTime = albumTime;
        this.clickedDate = clickedDate;
        this.orderTime = orderTime;
        this.dbNewestUpdateTime = dbNewestUpdateTime;
    }

    @Generated(hash = 419141608)
    public MovieListBean() {
    }

    @Id(autoincrement = true)
    private Long id;
    private String groupTilte;          //判断是否已经插入数据库
    private boolean isNewGroup;         //true：更新，false：已点击
    private boolean isDelete = false;   //是否被删除
    private String photoList;           //所有图片列表
    private String hasPickPhotoList;       //预先选中的照片ID列表

    private String cover;               //预选第一张封面
    private String location;            //定位地址
    private int year;                   //年份
    private int photoCount;             //照片数量
    private int type;                   //Movie or Portfolio
    private String festival;            //节日名称
    private long albumTime;             //作品生成时间
    private long clickedDate;           //点击时间

    private long orderTime;             //照片创建日期日期

    private long dbNewestUpdateTime;    //保存时间

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupTilte() {
        return groupTilte;
    }

    public void setGroupTilte(String groupTilte) {
        this.groupTilte = groupTilte;
    }

    public boolean getIsNewGroup() {
        return isNewGroup;
    }

    public void setIsNewGroup(boolean isNewGroup) {
        this.isNewGroup = isNewGroup;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getPhotoList() {
        return this.photoList;
    }

    public void setPhotoList(String photoList) {
        this.photoList = photoList;
    }

    public String getHasPickPhotoList() {
        return this.hasPickPhotoList;
    }

    public void setHasPickPhotoList(String hasPickPhotoList) {
        this.hasPickPhotoList = hasPickPhotoList;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getPhotoCount() {
        return this.photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFestival() {
        return this.festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public long getAlbumTime() {
        return this.albumTime;
    }

    public void setAlbumTime(long albumTime) {
        this.albumTime = albumTime;
    }

    public long getClickedDate() {
        return this.clickedDate;
    }

    public void setClickedDate(long clickedDate) {
        this.clickedDate = clickedDate;
    }

    public long getDbNewestUpdateTime() {
        return this.dbNewestUpdateTime;
    }

    public void setDbNewestUpdateTime(long dbNewestUpdateTime) {
        this.dbNewestUpdateTime = dbNewestUpdateTime;
    }

}
