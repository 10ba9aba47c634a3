/*
 * Plain record of one search entry, with an id, the searched name, a type and a time, read and
 * written through getters and setters. The no-arg constructor leaves every field at its default:
 * _id is a Long and so starts null, while the primitive vtbTime starts at 0.
 */
package com.prilania.vtbwallpaper.entitys;

/**
 * 搜索记录实体类
 * vtbType: "ordinary" 历史搜索, "hot" 热门搜索; vtbTime 搜索时间
 */
public class SearchRecordsEntity {

    private Long _id;
    private String vtbName;
    private String vtbType;
    private long vtbTime;

    public SearchRecordsEntity(Long _id, String vtbName, String vtbType, long vtbTime) {
        this._id = _id;
        this.vtbName = vtbName;
        this.vtbType = vtbType;
        this.vtbTime = vtbTime;
    }

    public SearchRecordsEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getVtbName() {
        return this.vtbName;
    }

    public void setVtbName(String vtbName) {
        this.vtbName = vtbName;
    }

    public String getVtbType() {
        return this.vtbType;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public long getVtbTime() {
        return this.vtbTime;
    }

    public void setVtbTime(long vtbTime) {
        this.vtbTime = vtbTime;
    }
}
