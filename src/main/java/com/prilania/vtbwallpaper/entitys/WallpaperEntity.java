/*
 * Serializable wallpaper record with an id, source fields, a category and a collected flag, plus a
 * selection flag. Plain getters and setters cover every field. Because selected is transient, Java
 * serialization drops it and it reads false after deserialization; the other fields travel with
 * the object.
 */
package com.prilania.vtbwallpaper.entitys;

import java.io.Serializable;

/**
 * 壁纸实体类
 * kind, url, name, classes 来自接口数据, vtbType 为所属类别, isCollection 是否收藏
 */
public class WallpaperEntity implements Serializable {

    /**
     * A fixed value keeps earlier serialized forms readable after compatible field changes;
     * changing it makes those forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A Long, so it is null until set, unlike the primitive flags which start false.
     */
    private Long _id;
    private String kind;
    private String url;
    private String name;
    private String classes;
    private String vtbType;
    private boolean isCollection;

    /**
     * 是否选中 (不存入数据库)
     */
    private transient boolean selected;

    /**
     * selected is not a parameter, so it starts false here.
     */
    public WallpaperEntity(Long _id, String kind, String url, String name, String classes,
                           String vtbType, boolean isCollection) {
        this._id = _id;
        this.kind = kind;
        this.url = url;
        this.name = name;
        this.classes = classes;
        this.vtbType = vtbType;
        this.isCollection = isCollection;
    }

    public WallpaperEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKind() {
        return this.kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClasses() {
        return this.classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getVtbType() {
        return this.vtbType;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    /**
     * Returns false for an entity made with the no-arg constructor until the setter is called.
     */
    public boolean getIsCollection() {
        return this.isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
