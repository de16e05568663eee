/*
 * Keeps a single shared cache of the signed-in consumer's favorite pros, held both as a list and
 * as a map from sp id to spud id. Each of the two has its own last-saved time. While that time is
 * within fifteen minutes, a non-forced load serves data from memory, or from the database when
 * memory is null; otherwise it asks the background service to sync from the server. The save,
 * cache and sync-error methods update the fields and notify observers. Favorite and unfavorite
 * requests are built here and sent through the same service, and init must run before getInstance.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.favoritepros.view.FavoriteProNotifyStrategy;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProRequest;
import com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap;
import com.norrino.consumer.persistence.dao.FavoriteProDAO;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.basemanager.BaseManager;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FavoriteProsManager extends BaseManager<FavoriteProsManagerObserver> {

    protected FavoriteProsManager(Context context) {
        super(context);
    }

    /**
     * Set by init or setInstance and cleared by destroy; getInstance throws while it is null.
     */
    private static FavoriteProsManager ourInstance;

    /**
     * Created lazily on first use by getFavoriteProsBackgroundService and reused afterwards.
     */
    private FavoriteProsBackgroundService favoriteProsBackgroundService;

    /**
     * Null until the first save or cache, and it holds the caller's own list reference.
     * clearLocalCache empties it in place rather than setting it to null.
     */
    List<FavoritePro> favoriteProsList;
    /**
     * Keys are sp ids and values are spud ids. isSpFavorited and unfavoriteProInBackground read
     * this in-memory copy, while getSpIdFromSpudId reads the database copy instead.
     */
    Map<Long,Long> favoriteProsSpIdToSpudIdMapping;
    /**
     * Starting at epoch 0 makes the first non-forced load see an elapsed time far above the
     * window, so it syncs from the server.
     */
    Date lastFavoriteProsSavedTime = new Date(0);
    Date lastFavoriteProsMapSaveTime = new Date(0);
    /**
     * 15 * 60 * 1000 = 900,000 ms, which is fifteen minutes. An elapsed time exactly equal to this
     * still counts as fresh because the checks use <=.
     */
    static final long DEFAULT_ELAPSED_FP_SYNC_TIME_MILLIS = 15 * 60 * 1000;

    public static FavoriteProsManager getInstance() {
        if(ourInstance == null) {
            throw new IllegalStateException("Must call init before calling getInstance()");
        }
        return ourInstance;
    }
    /**
     * Only the first call creates the instance; later calls ignore their context and return the
     * existing one.
     */
    public static FavoriteProsManager init(Context context) {
        if(ourInstance == null) {
            ourInstance = new FavoriteProsManager(context);
        }
        return ourInstance;
    }

    public String getEntityHash() {
        return ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity().getEntityHash();
    }

    /**
     * Returns -1 when no auth entity is cached, and the favorite and unfavorite requests then
     * carry -1 as the consumer id.
     */
    public long getEntityId() {
        AuthenticationEntity entity =  ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        if(entity != null) {
            return entity.entityId;
        } else {
            return -1;
        }
    }


    /**
     * Stores the caller's list, replaces every database row with it, then reloads through the
     * background service, so observers hear about the list via that database load rather than
     * directly.
     */
    public void saveFavoritePros(List<FavoritePro> favoritePros) {
        favoriteProsList = favoritePros;
        lastFavoriteProsSavedTime = new Date();

        FavoriteProDAO dao = ManagerFactory.getInstance().getDb().favoriteProDao();
        // Deleting all rows first makes the table hold exactly the given pros and nothing from an
        // earlier save.
        dao.deleteAll();
        // Sorts in place by spud id. Since favoriteProsList is the same object, the cached list
        // and the caller's list both end up sorted, and rows are inserted in that order.
        Collections.sort(favoritePros, (fp1, fp2) -> Long.compare(fp1.getSpudId(), fp2.getSpudId()));
        for(int i=0; i < favoritePros.size(); i++) {
            dao.insert(favoritePros.get(i));
        }
        loadFavoriteProsFromDB();
    }

    /**
     * Replaces the single stored map row and then notifies observers directly with the given map,
     * unlike saveFavoritePros, which goes back through the database.
     */
    public void saveFavoriteProsMapping(Map<Long,Long> fpMapping) {
        favoriteProsSpIdToSpudIdMapping = fpMapping;
        lastFavoriteProsMapSaveTime = new Date();

        FavoriteProDAO dao = ManagerFactory.getInstance().getDb().favoriteProDao();
        dao.deleteSpudMap();
        dao.saveSpudMap(new FavoriteProSpudMap(null, fpMapping));
        notifyFavoriteProsMappingChanged(fpMapping);
    }

    public FavoriteProsBackgroundService getFavoriteProsBackgroundService() {
        if(favoriteProsBackgroundService == null) {
            favoriteProsBackgroundService = new DefaultFavoriteProsBackgroundServiceImpl(context);
        }
        return favoriteProsBackgroundService;
    }

    public void loadFavoriteProsInfoInBackground(boolean isForced) {
        loadFavoriteProsListInBackground(isForced);
        // Both loads use the same flag, so a forced call syncs the list and the mapping from the
        // server.
        loadFavoriteProsMappingsInBackground(isForced);
    }

    public void loadFavoriteProsListInBackground(boolean isForced) {
        Timber.d("Last saved time: %s - forced? %s", lastFavoriteProsSavedTime, isForced);
        Timber.d("DEFAULT TIME: %s",DEFAULT_ELAPSED_FP_SYNC_TIME_MILLIS);
        Timber.d("Elapsed time since last sync: %s", (System.currentTimeMillis() - lastFavoriteProsSavedTime.getTime()));
        // Fresh-window check: a save 10 minutes ago gives 600,000 <= 900,000, so the data comes
        // from memory or the database. A save 20 minutes ago gives 1,200,000, which triggers a
        // server sync, and a forced call always syncs.
        if (!isForced &&
                System.currentTimeMillis() - lastFavoriteProsSavedTime.getTime() <= DEFAULT_ELAPSED_FP_SYNC_TIME_MILLIS) {
            Timber.d("FP List: %s", favoriteProsList == null ? "null" : favoriteProsList.size());
                if (favoriteProsList != null) {
                    Timber.d("FP list from Memory");
                    notifyFavoriteProsListChanged(favoriteProsList);
                } else {
                    Timber.d("Loading list from db");
                    getFavoriteProsBackgroundService().loadFavoriteProsListFromDb(context);
                }
        } else {
            getFavoriteProsBackgroundService().syncFavoriteProsListFromServer(context);
        }
    }

    public void loadFavoriteProsFromDB(){
        getFavoriteProsBackgroundService().loadFavoriteProsListFromDb(context);
    }

    public void loadFavoriteProsMappingsInBackground(boolean isForced) {
        Timber.d("Mapping Last saved time: %s - forced? %s", lastFavoriteProsMapSaveTime,  isForced);
        Timber.d("DEFAULT TIME: %s",DEFAULT_ELAPSED_FP_SYNC_TIME_MILLIS);
        Timber.d("MappingElapsed time since last sync: %s", (System.currentTimeMillis() - lastFavoriteProsMapSaveTime.getTime()));
        if (!isForced && lastFavoriteProsMapSaveTime != null &&
                System.currentTimeMillis() - lastFavoriteProsMapSaveTime.getTime() <= DEFAULT_ELAPSED_FP_SYNC_TIME_MILLIS) {
            Timber.d("FP Mappings: %s", favoriteProsSpIdToSpudIdMapping == null ? "null" : favoriteProsSpIdToSpudIdMapping.size());
                if (favoriteProsSpIdToSpudIdMapping != null) {
                    Timber.d("FP Mappings from Memory");
                    notifyFavoriteProsMappingChanged(favoriteProsSpIdToSpudIdMapping);
                } else {
                    Timber.d("Loading mappings from db");
                    getFavoriteProsBackgroundService().loadFavoriteProMappingsFromDb(context);
                }
        } else {
            getFavoriteProsBackgroundService().syncFavoriteProMappingsFromServer(context);
        }
    }

    /**
     * Any key match gives YES whatever its spud value. A consumer whose mapping is loaded but
     * empty also gets UNKNOWN, not NO.
     */
    public FavoritedState isSpFavorited(long spId) {

        if(favoriteProsSpIdToSpudIdMapping == null || favoriteProsSpIdToSpudIdMapping.isEmpty()) {
            return FavoritedState.UNKNOWN;
        }

        if(favoriteProsSpIdToSpudIdMapping.containsKey(spId)) {
            return FavoritedState.YES;
        } else {
            return FavoritedState.NO;
        }
    }

    /**
     * Memory-only update: nothing is written to the database and the last-saved time is untouched,
     * so the fresh window is not extended.
     */
    public void cacheMappings(Map<Long, Long> favoriteProsSpIdToSpudIdMap) {
        favoriteProsSpIdToSpudIdMapping = favoriteProsSpIdToSpudIdMap;
        notifyFavoriteProsMappingChanged(favoriteProsSpIdToSpudIdMap);
    }


    /**
     * Memory-only counterpart of saveFavoritePros: no database write and no timestamp change.
     */
    public void cacheFavoriteProsList(List<FavoritePro> favoritePros) {
        favoriteProsList = favoritePros;
        notifyFavoriteProsListChanged(favoritePros);
    }

    /**
     * Each notify method wraps one observer callback in a FavoriteProNotifyStrategy and hands it
     * to BaseManager.notifyObservers; the final parameters are captured for that callback.
     */
    protected void notifyFavoriteProLoadError(final RuntimeException error) {
        notifyObservers(new FavoriteProNotifyStrategy(){
            @Override
            public void notifyObserver(FavoriteProsManagerObserver observer) {
                observer.onFavoriteProLoadError(error);
            }
        });
    }

    protected void notifyServiceProviderFavorited(final boolean exists, final RuntimeException error,
                                                  final Long newSpId, final boolean isFirst) {
        notifyObservers(new FavoriteProNotifyStrategy(){
            @Override
            public void notifyObserver(FavoriteProsManagerObserver observer) {
                observer.onServiceProviderFavorited(exists, error, newSpId, isFirst);
            }
        });
    }

    protected void notifyServiceProviderUnFavorited(final boolean exists, final RuntimeException error,
                                                    final Long newSpId, final boolean isFirst) {
        notifyObservers(new FavoriteProNotifyStrategy(){
            @Override
            public void notifyObserver(FavoriteProsManagerObserver observer) {
                observer.onServiceProviderUnFavorited(exists, error, newSpId, isFirst);
            }
        });
    }



    protected void notifyFavoriteProMapLoadError(final RuntimeException error) {
        notifyObservers(new FavoriteProNotifyStrategy(){
            @Override
            public void notifyObserver(FavoriteProsManagerObserver observer) {
                observer.onFavoriteProMapLoadError(error);
            }
        });
    }

    protected void notifyFavoriteProsMappingChanged(final Map<Long, Long> fpMapping) {
        notifyObservers(new FavoriteProNotifyStrategy(){
            @Override
            public void notifyObserver(FavoriteProsManagerObserver observer) {
                observer.onFavoriteProMappingChanged(fpMapping);
            }
        });
    }
    protected void notifyFavoriteProsListChanged(final List<FavoritePro> favoritePros) {
        notifyObservers(new FavoriteProNotifyStrategy(){
            @Override
            public void notifyObserver(FavoriteProsManagerObserver observer) {
                observer.onFavoriteProsListChanged(favoritePros);
            }
        });
    }

    /**
     * Empties both caches and resets both times to epoch 0, so the next load of either one syncs
     * from the server.
     */
    public void onConsumerLogout() {
        clearLocalCache();
        lastFavoriteProsSavedTime = new Date(0);
        lastFavoriteProsMapSaveTime = new Date(0);
    }

    /**
     * Clearing in place also empties any collection a caller passed into a save or cache method,
     * because those references are stored as-is.
     */
    public void clearLocalCache() {
        if(favoriteProsSpIdToSpudIdMapping != null) favoriteProsSpIdToSpudIdMapping.clear();
        if(favoriteProsList != null) favoriteProsList.clear();
        lastFavoriteProsSavedTime = new Date(0);
        lastFavoriteProsMapSaveTime = new Date(0);
    }

    /**
     * Caches and announces whatever list arrived even on error. The error is reported only when
     * that list is empty: with 3 entries observers get just the list change, with 0 they get the
     * list change and then the load error.
     */
    public void onFavoriteProListSyncError(RuntimeException error, List<FavoritePro> favoriteProsList) {
        cacheFavoriteProsList(favoriteProsList);
        if(error != null && favoriteProsList.size() == 0) {
            notifyFavoriteProLoadError(error);
        }
    }

    public void onFavoriteProMappingSyncError(RuntimeException error, Map<Long, Long> fpMapping) {
        cacheMappings(fpMapping);
        // Checks the field, which cacheMappings has just set to fpMapping, so this is the size of
        // the map that arrived.
        if(error != null && favoriteProsSpIdToSpudIdMapping.size() == 0) {
            notifyFavoriteProMapLoadError(error);
        }
    }

    /**
     * When the stored map object is null, nothing is cached and no observer is notified, not even
     * of the error.
     */
    public void onFavoriteProMappingSyncError(RuntimeException error, FavoriteProSpudMap fpSpMapping) {
        if(fpSpMapping != null) {
            onFavoriteProMappingSyncError(error, fpSpMapping.getFavoriteProSpIdToSpudIdMap());
        }
    }

    /**
     * The sroid is passed through as given and may be null.
     */
    public void favoriteProInBackground(long spId, Long sroid, boolean isFirst)  {
        FavoriteProRequest favoriteProRequest = new FavoriteProRequest();
        favoriteProRequest.setConsumerId(getEntityId());
        favoriteProRequest.setFavorite(true);
        favoriteProRequest.setSpId(spId);
        favoriteProRequest.setSrOid(sroid);
        favoriteProRequest.setAllowUndoAndFirstFavorite(isFirst);
        getFavoriteProsBackgroundService().sendFavoriteProRequest(context, favoriteProRequest);
    }

    public void unfavoriteProInBackground(long spId, boolean isFirst) {
        FavoriteProRequest favoriteProRequest = new FavoriteProRequest();
        favoriteProRequest.setConsumerId(getEntityId());
        favoriteProRequest.setFavorite(false);
        favoriteProRequest.setAllowUndoAndFirstFavorite(isFirst);
        // If the map is null, no spud id is set. If spId is not a key, get returns null and null
        // is passed.
        if(favoriteProsSpIdToSpudIdMapping != null) {
            favoriteProRequest.setSpudId(favoriteProsSpIdToSpudIdMapping.get(spId));
        }
        favoriteProRequest.setSpId(spId);
        getFavoriteProsBackgroundService().sendFavoriteProRequest(context, favoriteProRequest);
    }

    /**
     * Only YES unfavorites; NO and UNKNOWN both send a favorite request. The calls go through
     * getInstance, so they act on the current singleton, which setInstance may have made a
     * different object from this one.
     */
    public void toggleFavoriteStateForProInBackground(long spId, Long sroid, boolean isFirst) {
        if(isSpFavorited(spId) == FavoritedState.YES) {
            FavoriteProsManager.getInstance().unfavoriteProInBackground(spId, isFirst);
        } else {
            FavoriteProsManager.getInstance().favoriteProInBackground(spId, sroid, isFirst);
        }
    }

    /**
     * Reads the map from the database and scans it for the first entry whose value equals spudId,
     * returning that key. When several sp ids share a spud id, the map's iteration order decides
     * which one is returned; when none match, it returns null.
     */
    public Long getSpIdFromSpudId(Long spudId){
        Map<Long,Long>  fpSpudIdMap = ManagerFactory.getInstance().getDb().favoriteProDao()
                   .getSpudMap().getFavoriteProSpIdToSpudIdMap();
        Long spId= null;
        for(Map.Entry<Long, Long> entry : fpSpudIdMap.entrySet() )
        {
            if(entry.getValue().equals(spudId)){
                spId= entry.getKey();
                break;
            }
        }
        return spId;
    }

    /**
     * After this, getInstance throws until init runs again, and init builds a fresh instance with
     * empty caches.
     */
    public static void destroy() {
        ourInstance = null;
    }

    /**
     * Replaces the singleton outright; later getInstance calls, including those made by
     * toggleFavoriteStateForProInBackground, use the given object.
     */
    public static void setInstance(FavoriteProsManager manager) {
        ourInstance = manager;
    }


}
