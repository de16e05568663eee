/*
 * Single process-wide holder for a favorite pros list, a user activity list and a map from each
 * favorite pro to a list, created when the class loads. Both init and getInstance return that
 * instance. The setters replace whole collections, and the getters return the live collections, so
 * edits made by callers land in the shared state.
 */
package com.norrino.consumer;

import android.content.Context;

import com.norrino.consumer.favoritepros.vo.FavoritePro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteProsCache {

    /**
     * Public flag with no logic here; it starts false and only callers change it.
     */
    public boolean prosLoaded;
    private static FavoriteProsCache ourInstance = new FavoriteProsCache();
    public ArrayList<FavoritePro> favoritePros = new ArrayList<>();
    public List userActivityList = new ArrayList();
    public HashMap<FavoritePro, List> map = new HashMap<>();

    private FavoriteProsCache() {
    }

    protected FavoriteProsCache(Context context) {

    }

    public static FavoriteProsCache getInstance() {
        if (ourInstance == null) {
            throw new IllegalStateException("Must call init before calling getInstance()");
        }
        return ourInstance;
    }

    public static FavoriteProsCache init(Context context) {
        if (ourInstance == null) {
            ourInstance = new FavoriteProsCache(context);
        }
        return ourInstance;
    }

    public static FavoriteProsCache getOurInstance() {
        return ourInstance;
    }

    public List getFavoritePros() {
        return favoritePros;
    }

    public void setFavoritePros( ArrayList<FavoritePro> favoritePros) {
        this.favoritePros = favoritePros;
    }

    public HashMap<FavoritePro, List> getMap() {
        return map;
    }

    public void setMap(HashMap<FavoritePro, List> map) {
        this.map = map;
    }

    public List getUserActivityList() {
        return userActivityList;
    }

    public void setUserActivityList(List userActivityList) {
        this.userActivityList = userActivityList;
    }



}
