/*
 * Checks that ListUtils.listTransformationMap groups entities by their classes value, with keys in
 * order of first appearance, each group keeping input order, and null input giving an empty map.
 */
package com.prilania.vtbwallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ListUtilsTest {

    @Test
    public void groupsByClassesInFirstSeenOrder() {
        List<WallpaperEntity> list = new ArrayList<>();
        for (String classes : new String[]{"星空系列", "城市", "星空系列", "动漫系列", "城市"}) {
            WallpaperEntity entity = new WallpaperEntity();
            entity.setClasses(classes);
            list.add(entity);
        }
        Map<String, List<WallpaperEntity>> map = ListUtils.listTransformationMap(list);
        // Five entries with three distinct classes give three keys, in the order the classes first
        // occur.
        assertEquals(Arrays.asList("星空系列", "城市", "动漫系列"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(list.get(0), list.get(2)), map.get("星空系列"));
        assertEquals(Arrays.asList(list.get(1), list.get(4)), map.get("城市"));
        assertTrue(ListUtils.listTransformationMap(null).isEmpty());
    }
}
