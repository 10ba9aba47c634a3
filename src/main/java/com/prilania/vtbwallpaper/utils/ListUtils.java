package com.prilania.vtbwallpaper.utils;

import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListUtils {

    /**
     * 按标签(classes)分组, 标签按首次出现的顺序排列
     */
    public static Map<String, List<WallpaperEntity>> listTransformationMap(List<WallpaperEntity> list) {
        Map<String, List<WallpaperEntity>> map = new LinkedHashMap<>();
        if (list == null) {
            return map;
        }
        for (WallpaperEntity entity : list) {
            List<WallpaperEntity> classesList = map.get(entity.getClasses());
            if (classesList == null) {
                classesList = new ArrayList<>();
                map.put(entity.getClasses(), classesList);
            }
            classesList.add(entity);
        }
        return map;
    }
}
